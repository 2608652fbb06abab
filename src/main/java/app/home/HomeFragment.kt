/*
 * Builds the home screen: a banner carousel over a draggable bottom sheet that holds tabbed image
 * pages, plus a panel shown when offline. onViewCreated looks up the sheet behavior and registers
 * for EventBus, and initView must run after that because it uses the lateinit behavior. initData
 * starts the loads and routes each LiveData state through a CallbackHolder into the banner adapter
 * or the tab pager. The sheet state drives the banner: collapsing restarts autoplay and expanding
 * stops it, and onStart and onStop keep this in step with visibility.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import app.annotation.UseImmersionBar
import app.ext.lastClickTime
import app.ext.setGone
import app.ext.setVisible
import app.util.NetworkUtils
import app.pager.TabPagerAdapter
import app.ui.LazyFragment
import app.ui2.FragmentHomeBinding
import util.PathUtils
import app.viewmodel.CallbackHolder
import app.viewmodel.EmptyStateObserver
import app.viewmodel.ErrorStateObserver
import app.viewmodel.LoadingStateObserver
import app.viewmodel.RefreshStateObserver
import app.cylador.main.ImageLoadViewModel
import adapter.BannerImageAdapter
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.TagBean
import app.event.NoNetEvent
import com.pelvivel.app.cylador.ui.member.MemberActivity
import com.pelvivel.app.cylador.widget.HomeSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.MainScope
import app.home.HomeSheetConsumer as HomeObserver
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@UseImmersionBar
@Suppress("DEPRECATION")
class HomeFragment : LazyFragment() {

    /**
     * Assigned in onCreateView and read by every other callback, so it must not be touched before
     * the view is inflated.
     */
    lateinit var binding: FragmentHomeBinding

    /**
     * Holds the single local banner added in onViewCreated, which the refresh callback shows in
     * place of remote data.
     */
    private val images = mutableListOf<ImageBean>()
    /**
     * Read from bottomDrawerLayout's CoordinatorLayout params; the cast throws if the layout
     * attaches a different behavior.
     */
    private lateinit var homeSheetBehavior: HomeSheetBehavior<View>
    /**
     * Activity-scoped, so other fragments of the same activity that request this type share the
     * instance and its sheet state.
     */
    private val sheetViewModel by activityViewModels<ImageLoadViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Created lazily on the first tag success, then reused; its tag list is cleared and refilled
     * on each later success.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(-1, childFragmentManager, lifecycle) }


    override fun initView() {
        // Debounce: a tap is accepted only if more than 300 ms have passed since the last accepted
        // one. For example, taps at 1000 and 1200 ms open Wi-Fi settings once, and a tap at 1400
        // ms opens them again.
        binding.tvNoNet.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.lastClickTime > 300L || view is Checkable) {
                    view.lastClickTime = currentTimeMillis
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            }
        }

        binding.appNameImage.apply {
            adjustViewBounds = true
        }

        // Starts empty; the banner success callback fills it later, and taps on banners do
        // nothing.
        val bannerAdapter = BannerImageAdapter(emptyList())
        bannerAdapter.setOnBannerListener { _, _ ->
        }

        binding.banner.setIndicator(RoundLinesIndicator(requireContext()))
            .setBannerRound(resources.getDimensionPixelSize(R.dimen.dp_10).toFloat())
            .setAdapter(bannerAdapter).addOnPageChangeListener(object : OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // colorValue must be a string Color.parseColor accepts, such as the "#000000"
                    // of the local banner. The toolbar background and top gradient follow the
                    // selected page's color, and the page's imageUrl must be non-null.
                    val colorValue = (binding.banner.adapter.getData(position) as ImageBean).colorValue
                    binding.toolbarBg.setBackgroundColor(Color.parseColor(colorValue))
                    binding.topGradient.imageTintList = ColorStateList.valueOf(Color.parseColor(colorValue))
                    val url = (binding.banner.adapter.getData(position) as ImageBean).imageUrl
                    homeViewModel.selectBannerImage(url!!)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        // Stores every new state in the shared view model before updating it. Only collapsed and
        // expanded change autoplay; dragging or settling states leave the banner as it is.
        homeSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                sheetViewModel.sheetState = newState
                sheetViewModel.updateSheetState()
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.banner.start()
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.banner.stop()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Runs once the view has been laid out, so the heights are real. For example, coordinator
        // 2000, banner bottom 700 and toolbar bottom 200 give a peek of 2000 - 500 = 1500, leaving
        // the banner's 500 px uncovered.
        binding.coordinator.doOnLayout {
            homeSheetBehavior.setPeekHeight(binding.coordinator.height - (binding.banner.bottom - binding.toolbar.bottom))
        }

        binding.genderContainer.setOnClickListener(GenderClickListener(binding.genderContainer, 300L, this))
        binding.oldContainer.setOnClickListener(OldClickListener(binding.oldContainer, 300L, this))

        binding.freshContainer.setOnClickListener(FreshClickListener(binding.freshContainer, 300L, this))

        // Uses the same 300 ms debounce as the no-network button.
        binding.memberIcon.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.lastClickTime > 300L || view is Checkable) {
                    view.lastClickTime = currentTimeMillis
                    val intent = Intent(requireContext(), MemberActivity::class.java)
                    this@HomeFragment.requireContext().startActivity(intent)
                }
            }
        }
    }

    /**
     * Lets the layout extend under the status bar while keeping insets stable.
     */
    override fun initStatusBar() {
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Delivered on the main thread. Wi-Fi counts as connected immediately. Otherwise any active
     * network that is connected or connecting counts, checked through a ConnectivityManager cached
     * in NetworkUtils and created from the host activity on first use. A detached fragment or any
     * exception counts as offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoNetEvent(event: NoNetEvent) {
        val context = requireContext()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        var isConnected = networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI

        if (!isConnected) {
            // not on wifi: accept any active or connecting network
            isConnected = try {
                val hostActivity: Context? = activity
                val manager = if (hostActivity == null) {
                    null
                } else {
                    if (NetworkUtils.connectivityManager == null) {
                        NetworkUtils.connectivityManager =
                            hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    }
                    NetworkUtils.connectivityManager
                }
                manager?.activeNetworkInfo?.isConnectedOrConnecting == true
            } catch (e: Exception) {
                false
            }
        }
        // Shows either the content views or the offline panel, never both.
        if (isConnected) {
            binding.banner.setVisible()
            binding.toolbar.setVisible()
            binding.coordinator.setVisible()
            binding.clNoNet.setGone()

        } else {
            binding.clNoNet.setVisible()
            binding.banner.setGone()
            binding.toolbar.setGone()
            binding.coordinator.setGone()
        }
    }

    override fun initData() {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // ignore the system font scale
        displayMetrics.scaledDensity = displayMetrics.density
        // Loads start before the observers attach. LiveData delivers its latest value when an
        // observer becomes active, so an early result still arrives.
        homeViewModel.loadBanners()
        homeViewModel.loadTags(-1)

        homeViewModel.bannerLiveData.observe(viewLifecycleOwner, BannerLiveDataObserver)
        homeViewModel.tagLiveData.observe(viewLifecycleOwner, HomeObserver(this, 0))

        // each state of the request is forwarded to its callback on the scope
        with(homeViewModel.bannerState) {
            // Callbacks are registered inside scope.launch, and the observers call successCallback
            // with ?., so a value delivered while it is still null is dropped.
            val callbacks = CallbackHolder<List<ImageBean>>(0)
            val scope = MainScope()
            scope.launch {
                callbacks.onSuccess {
                    binding.banner.adapter.setDatas(it)
                    // Selects the last banner's URL: with three banners, index 2. An empty list
                    // selects "".
                    val url = it.getOrNull(it.size - 1)?.imageUrl ?: ""
                    homeViewModel.selectBannerImage(url)
                }
                // On refresh, the banner shows the local asset image.
                callbacks.onRefresh { _, _ ->
                    binding.banner.adapter.setDatas(images)
                }
            }
            // A null value is passed on as an empty list.
            observe(viewLifecycleOwner) { data ->
                scope.launch {
                    callbacks.successCallback?.invoke(data ?: emptyList())
                }
            }
            loadingState.observe(viewLifecycleOwner, LoadingStateObserver(scope, callbacks))
            emptyState.observe(viewLifecycleOwner, EmptyStateObserver(scope, callbacks))
            errorState.observe(viewLifecycleOwner, ErrorStateObserver(scope, callbacks))
            refreshState.observe(viewLifecycleOwner, RefreshStateObserver(scope, callbacks))
        }

        // Each tag success rebuilds the tabs with one tab per tag. The pager keeps every tag page
        // alive, because the offscreen limit equals the page count, and the tabs are then linked
        // to the pager.
        with(homeViewModel.tagList) {
            val callbacks = CallbackHolder<List<TagBean>>(0)
            val scope = MainScope()
            scope.launch {
                callbacks.onSuccess {
                    pagerAdapter.tags.clear()
                    pagerAdapter.tags.addAll(it)
                    binding.homeTab.removeAllTabs()
                    pagerAdapter.tags.forEach { _ ->
                        binding.homeTab.addTab(binding.homeTab.newTab())
                    }
                    // 滑动的viewpager
                    binding.imageViewpager.adapter = pagerAdapter
                    // 保留所有页面的 Fragment
                    binding.imageViewpager.offscreenPageLimit = pagerAdapter.count
                    // 关联tab和viewpager
                    binding.homeTab.setupWithViewPager(binding.imageViewpager)
                }
            }
            // These observers use the fragment's lifecycle rather than viewLifecycleOwner, so they
            // stay attached until the fragment itself is destroyed, across view recreation.
            observe(this@HomeFragment) { data ->
                scope.launch {
                    callbacks.successCallback?.invoke(data ?: emptyList())
                }
            }
            loadingState.observe(this@HomeFragment, LoadingStateObserver(scope, callbacks))
            emptyState.observe(this@HomeFragment, EmptyStateObserver(scope, callbacks))
            errorState.observe(this@HomeFragment, ErrorStateObserver(scope, callbacks))
            refreshState.observe(this@HomeFragment, RefreshStateObserver(scope, callbacks))
        }

        sheetViewModel.sheetLiveData.observe(viewLifecycleOwner, HomeObserver(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // Restarts autoplay only while the sheet is collapsed, matching the sheet callback.
        if (homeSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.banner.start()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because registration happens in onViewCreated, and unregistering twice would
        // fail.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        binding.banner.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PathUtils.setStatusBar(this, true, false, 0)
        // From here on, onNoNetEvent can arrive and toggle the offline panel.
        EventBus.getDefault().register(this)

        // local banner image used on refresh
        images.clear()
        // Local asset banner with color "#000000", so onPageSelected can parse it when the refresh
        // data is shown.
        images.add(ImageBean(null, false, null, null, "", null, "file:///android_asset/no_net_img/no_net_banner.png",
            null, 0, null, null, 0, null, "", "#000000", null, null, 0L, 100, 0))

        val params: CoordinatorLayout.LayoutParams = binding.bottomDrawerLayout.layoutParams as CoordinatorLayout.LayoutParams
        homeSheetBehavior = params.behavior as HomeSheetBehavior<View>
    }


    companion object {
        const val START_PAGE: Int = 0
    }
}
