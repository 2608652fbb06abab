/*
 * Shows image tabs in a ViewPager2, or a no-network panel in its place. onCreateView binds the
 * views by hand into FragmentImageTabBinding. The LazyFragment hook onFirstShow then sets the
 * status bar, checks the network, registers with EventBus, wires the click listeners and builds
 * the tabs and pager. Each NoNetEvent re-runs the network check on the main thread, and
 * onDestroyView removes the EventBus registration. binding must be assigned in onCreateView before
 * onFirstShow or updateNetworkState reads it.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ImagePagerAdapter
import app.annotation.UseImmersionBar
import app.event.NoNetEvent
import app.ext.lastClickTime
import app.ext.setGone
import app.ext.setVisible
import app.util.NetworkUtils as ConnectivityCache
import app.stats.StatsTracker
import app.tab.TabConfigStrategy
import app.ui.LazyFragment
import app.ui2.FragmentImageTabBinding
import util.PathUtils
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.ui.member.MemberActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@UseImmersionBar
class ImageTabFragment : LazyFragment() {
    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentImageTabBinding

    /**
     * Built once, on first access, from the child fragment manager and this fragment's lifecycle.
     */
    val pagerAdapter: ImagePagerAdapter by lazy {
        ImagePagerAdapter(
            childFragmentManager, lifecycle
        )
    }

    override fun onFirstShow() {
        PathUtils.setStatusBar(this, true, false, 0)
        updateNetworkState()
        EventBus.getDefault().register(this)

        val tvNoNet = binding.tvNoNet
        // 300 ms is the debounce window used by both listeners.
        tvNoNet.setOnClickListener(WifiSettingsClickListener(tvNoNet, 300L, this))
        val memberIcon = binding.memberIcon
        memberIcon.setOnClickListener(MemberClickListener(memberIcon, 300L, this))

        binding.tabLayout.apply {
            // Clears the tabs and adds one tab per adapter item. The check tabCount == 0 is true
            // only for the first add, so with three items only tab 0 is selected.
            removeAllTabs()
            pagerAdapter.getItems().forEach {
                addTab(newTab(), tabCount == 0)
            }
        }

        binding.imageViewpager.apply {
            adapter = pagerAdapter
            // Swiping is off, so the visible page changes through tab selection.
            isUserInputEnabled = false
        }

        TabLayoutMediator(binding.tabLayout, binding.imageViewpager, TabConfigStrategy(this)).attach()
    }

    override fun onVisible() {
        StatsTracker.trackPageShow(this)
    }

    /**
     * Counts as online when the active network is Wi-Fi. Otherwise it asks the cached
     * ConnectivityManager whether the active network is connected or connecting. A missing
     * activity, a null network or any exception counts as offline.
     */
    fun updateNetworkState() {
        // 优先判断是否连接WIFI
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        val onLine = if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            true
        } else {
            // 非WIFI时判断当前网络是否可用
            try {
                val context: Context? = activity
                val manager = if (context == null) {
                    null
                } else {
                    // The manager is stored in ConnectivityCache on first use, and later calls
                    // reuse it.
                    if (ConnectivityCache.connectivityManager == null) {
                        ConnectivityCache.connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    }
                    ConnectivityCache.connectivityManager
                }
                // A null manager or null network makes the left side null, and null == true is
                // false.
                manager?.activeNetworkInfo?.isConnectedOrConnecting == true
            } catch (e: Exception) {
                false
            }
        }
        // Exactly one of the pager and the no-network panel is visible after this.
        if (onLine) {
            binding.imageViewpager.setVisible()
            binding.clNoNet.setGone()
        } else {
            binding.clNoNet.setVisible()
            binding.imageViewpager.setGone()
        }
    }

    /**
     * Inflates fragment_matt and looks up each required child in turn. id always holds the last
     * looked-up id. For example, if tab_layout is absent, id is R.id.tab_layout when the chain
     * ends, and the exception names that resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_matt, container, false)
        var id = R.id.cl_no_net
        val clNoNet = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (clNoNet != null) {
            id = R.id.image_viewpager
            val imageViewpager = ViewBindings.findChildViewById<ViewPager2>(view, id)
            if (imageViewpager != null) {
                id = R.id.iv_no_net
                val ivNoNet = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivNoNet != null) {
                    id = R.id.member_icon
                    val memberIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (memberIcon != null) {
                        id = R.id.tab_layout
                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                        if (tabLayout != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (toolbar != null) {
                                id = R.id.toolbar_bg
                                val toolbarBg = ViewBindings.findChildViewById<View>(view, id)
                                if (toolbarBg != null) {
                                    id = R.id.tv_no_net
                                    val tvNoNet = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvNoNet != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout, otherwise it throws
                                        // ClassCastException.
                                        val root = view as ConstraintLayout
                                        binding = FragmentImageTabBinding(
                                            root, clNoNet, imageViewpager, ivNoNet, memberIcon,
                                            tabLayout, toolbar, toolbarBg, tvNoNet
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Registration happens only in onFirstShow, which may not have run, so unregistering is
     * guarded by isRegistered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivery lets updateNetworkState change view visibility on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoNetEvent(event: NoNetEvent) {
        updateNetworkState()
    }

    /**
     * Opens the system Wi-Fi settings screen, ignoring repeat clicks within interval milliseconds.
     */
    class WifiSettingsClickListener(
        val view: View,
        val interval: Long,
        val fragment: ImageTabFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // 防止间隔内重复点击，Checkable 控件不受限制
            if (currentTimeMillis - view.lastClickTime > interval || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                fragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    /**
     * Opens MemberActivity from the fragment's context, using the same debounce as
     * WifiSettingsClickListener.
     */
    class MemberClickListener(
        val view: View,
        val interval: Long,
        val fragment: ImageTabFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // 防止间隔内重复点击，Checkable 控件不受限制
            if (currentTimeMillis - view.lastClickTime > interval || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                fragment.requireContext().startActivity(Intent(fragment.requireContext(), MemberActivity::class.java))
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
