/*
 * Builds a screen for composing a result image on a sticker canvas (svImageDeal). The canvas holds
 * an optional background sticker, the user's stickers and a foreground image, and bottom panels
 * let the user pick backgrounds, add saved cut-outs from the segment folder and toggle a
 * watermark. onCreate does the setup: it applies the stored watermark state, reads the intent
 * extras, starts the preview coroutine, builds both RecyclerView adapters, sets up the sticker
 * icons and click listeners, and observes the tag list. Fragments built by addImageItem report
 * background choices back here, and onActivityResult adds returned images as stickers. EventBus
 * registration spans onCreate to onDestroy so that a FinishEvent with code 1 can close the page.
 */
package com.pelvivel.app.cylador.ui.segment.deal

import adapter.OtherItemDelegate
import adapter.StickerCountItemDelegate
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.AppSettings
import app.ext.getDrawableGlide as DrawableGlideCoroutine
import app.ext.dimen
import app.ext.setVisible
import app.logging.v
import app.cylador.imagedeal.AddOthersClickListener
import app.cylador.imagedeal.ChooseBackgroundClickListener
import app.cylador.imagedeal.ChooseImageClickListener
import app.cylador.imagedeal.DebouncedClickListener
import app.cylador.imagedeal.FinishClickListener
import app.cylador.imagedeal.ImageDealFragment
import app.cylador.imagedeal.FolderResultCallback
import app.cylador.imagedeal.ResultChangeRunnable
import app.cylador.imagedeal.SaveClickListener
import app.cylador.imagedeal.SizeViewModel
import app.cylador.imagedeal.SpaceItemDecoration
import app.cylador.imagedeal.StickerFileClickListener
import app.cylador.imagedeal.StickerItemClickListener
import app.cylador.imagedeal.StickerOperationListener
import app.cylador.imagedeal.WaterMarkClickListener
import app.cylador.imagedeal.showPreviewCoroutine as showPreview
import app.ui.ImagePicker
import app.ui2.ActivityResultChangeBinding
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.core.GlideApp
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.ImageDealBean
import com.luck.picture.lib.config.PictureSelectionConfig
import com.xiaopo.flying.sticker.ZoomIconEvent
import event.FinishEvent
import kotlinx.coroutines.launch
import observer.ImageDataObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.luck.picture.lib.model.LocalMediaPageLoader
import app.annotation.UseImmersionBar
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.CopyIconEvent
import com.xiaopo.flying.sticker.DeleteIconEvent
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.FlipHorizontallyEvent as FlipIconEvent
import util.imageSegmentPath
import util.PathUtils
import java.io.File
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.cylador.imagedeal.getTagList

/**
 * 裁剪结束页面
 */
@UseImmersionBar
class ResultChangeActivity : ImagePicker() {
    companion object {
        /**
         * The single entry the sticker-chosen list starts with, before any sticker is added here.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Activity-scoped view model; onCreate only uses it as the receiver for getTagList.
     */
    val viewModel: SizeViewModel by viewModels()

    /**
     * Filled from the intent in onCreate and replaced whenever a non-custom background is picked.
     * addImageItem dereferences it with !!, so it must be set before any fragment is built.
     */
    @JvmField var imageDealBean: ImageDealBean? = null
    /**
     * Both adapters are created in onCreate, before onActivityResult can touch them.
     */
    lateinit var addOthersAdapter: OtherItemDelegate
    lateinit var stickerChosenAdapter: StickerCountItemDelegate
    @JvmField var imageBean: ImageBean? = null
    var isFirstLaunch = true
    /**
     * Inflated lazily, on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivityResultChangeBinding by lazy {
        ActivityResultChangeBinding.inflate(layoutInflater)
    }

    /**
     * 点击扩展图标显示的效果
     * */
    fun showBackgroundPanel(layout: ConstraintLayout, vararg views: View) {
        // Lifts the bottom content by the back button's height plus 10dp so the panel fits below
        // it, over 300 ms.
        binding.clBottomContent.animate()
            .translationY(-(binding.ivBack.height + dimen(R.dimen.dp_10)))
            .setDuration(300)
            .start()

        // The save button stays hidden while the panel is shown.
        binding.tvSaveCurrent.setVisible(false)
        layout.setVisible(true)
        // Slides the panel back to its laid-out position; this only shows movement if it was
        // offset before.
        layout.animate().translationY(0f).setDuration(300).start()
        // Each passed view gets its own 300 ms debounced listener, and all of them are bound to
        // the same layout.
        views.forEach { view ->
            view.setOnClickListener(
                DebouncedClickListener(
                    view, 300, this, layout
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 1000 with RESULT_OK is handled. The data intent must carry a "path"
        // extra naming a decodable image file.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                binding.svImageDeal.addSticker(
                    DrawableSticker(
                        BitmapDrawable(
                            resources,
                            BitmapFactory.decodeFile(intent!!.getStringExtra("path"))
                        )
                    )
                )
                // Re-lists the segment folder and replaces the adapter items, so a newly saved
                // cut-out shows up.
                val avatarFiles = File(this@ResultChangeActivity.imageSegmentPath).listFiles()
                val dataList = avatarFiles.toList()
                addOthersAdapter.setItems(dataList)
                // stickerCount - 1 is the index of the sticker just added. For example, with a
                // background and one earlier sticker the count becomes 3, so index 2 is appended.
                stickerChosenAdapter.addItems(mutableListOf(binding.svImageDeal.stickerCount - 1))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSecureFlag()
        setContentView(binding.root)
        // Registered early so events can arrive for the whole lifetime of the page; onDestroy
        // undoes this.
        EventBus.getDefault().register(this) // 注册 EventBus
        PathUtils.setStatusBar(this@ResultChangeActivity, true, false, 2)

        // 判断获取用户选择保存水印状态
        if (AppSettings.waterSwitchPref.getValue(AppSettings.properties[4]) as Boolean) {
            binding.waterSwitch.setBackgroundResource(R.drawable.shape_common_water_checked_bg)
            binding.ivWaterIcon.setImageResource(R.mipmap.ic_common_water_checked)
            binding.tvWaterText.setTextColor(
                ContextCompat.getColor(
                    this@ResultChangeActivity, R.color.color_FFAF07
                )
            )
        } else {
            binding.waterSwitch.setBackgroundResource(R.drawable.shape_common_water_unchecked_bg)
            binding.ivWaterIcon.setImageResource(R.mipmap.ic_common_water_unchecked)
            binding.tvWaterText.setTextColor(
                ContextCompat.getColor(
                    this@ResultChangeActivity, R.color.color_26000000
                )
            )
        }

        // The extra is required, since !! throws if it is absent. An empty path skips the
        // background sticker.
        val backgroundFilePath =
            intent.getStringExtra("image_background_file_url")!!
        if (backgroundFilePath.isNotEmpty()) {
            // Added before any other sticker on this screen, ahead of any added later.
            binding.svImageDeal.addSticker(
                DrawableSticker(
                    BitmapDrawable(
                        resources,
                        BitmapFactory.decodeFile(File(backgroundFilePath).path)
                    )
                )
            )
        }

        // Both beans are read before the preview is launched and before addImageItem needs
        // imageDealBean.
        this.imageDealBean = intent.getParcelableExtra("image_bean_parcelable")
        this.imageBean = intent.getParcelableExtra("data_bean_parcelable")

        lifecycleScope.launch {
            showPreview(this@ResultChangeActivity)
        }

        // Starts with one entry, DEFAULT_INDEX; onActivityResult appends one index for each added
        // sticker.
        stickerChosenAdapter = StickerCountItemDelegate().apply {
            setItems(listOf(DEFAULT_INDEX))
        }
        // 15 on each side between the chosen-sticker items.
        binding.rvStickerChosen.addItemDecoration(
            SpaceItemDecoration(
                hashMapOf(
                    "left_space" to 15, "right_space" to 15
                )
            )
        )
        binding.rvStickerChosen.adapter = stickerChosenAdapter
        // 设置StickerCountAdapter 贴图选中监听
        stickerChosenAdapter.listener = StickerItemClickListener(this@ResultChangeActivity)

        binding.svImageDeal.apply {
            // 设置stickerView操作滑动监听
            setOnStickerOperationListener(StickerOperationListener(this@ResultChangeActivity))
            setConstrained(true)
        }

        // The second argument picks the corner the icon is drawn at. The four values 0 to 3 give
        // each icon its own corner.
        val drawable1 =
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_remove), 1).apply {
                iconEvent = DeleteIconEvent()
            }
        val drawable2 =
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_scale), 3).apply {
                iconEvent = ZoomIconEvent()
            }
        val drawable3 =
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_copy), 0).apply {
                iconEvent = CopyIconEvent(binding.svImageDeal)
            }
        val drawable4 =
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_mirror), 2).apply {
                iconEvent = FlipIconEvent()
            }

        // Remove, scale, mirror and copy icons, each with its own event handler.
        binding.svImageDeal.apply {
            setIcons(
                listOf(drawable1, drawable2, drawable4, drawable3)
            )
        }

        binding.apply {

            // post queues each runnable until after the current layout pass. The 0 or 1 tells the
            // same runnable class which panel it was posted for.
            clAddOthers.post(ResultChangeRunnable(this@ResultChangeActivity, 0))
            clAddLocalBackground.post(ResultChangeRunnable(this@ResultChangeActivity, 1))

            /*
            * 返回上一页
            * */
            ivBack.setOnClickListener(FinishClickListener(ivBack, 300, this@ResultChangeActivity))
            /*
            * 保存当前图片
            * */
            tvSaveCurrent.setOnClickListener(
                SaveClickListener(
                    tvSaveCurrent,
                    300,
                    this@ResultChangeActivity
                )
            )
            /*
            * 添加其他图片（贴纸）
            * */
            tvAddOthers.setOnClickListener(
                AddOthersClickListener(tvAddOthers, 300, this@ResultChangeActivity)
            )

            /*
            * 处理水印开关点击事件
            * */
            waterSwitch.setOnClickListener(
                WaterMarkClickListener(waterSwitch, 300, this@ResultChangeActivity)
            )
        }
        // 添加选择图片下面背景的实现效果
        binding.clTakePhotoContent.setOnClickListener(
            ChooseImageClickListener(
                binding.clTakePhotoContent, 300, this@ResultChangeActivity
            )
        )

        binding.clAddPicturesContent.setOnClickListener(
            ChooseBackgroundClickListener(
                binding.clAddPicturesContent, 300, this@ResultChangeActivity
            )
        )
        // The observer is bound to this activity's lifecycle, so it stops receiving once the page
        // is destroyed.
        with(viewModel) {
            // 监听获取到的tabList
            val dataLiveData = getTagList(this@ResultChangeActivity)
            dataLiveData.observe(this@ResultChangeActivity, ImageDataObserver(this@ResultChangeActivity))
        }

        // The initial cut-out list comes from the same folder that onActivityResult re-lists.
        val avatarFiles = File(this@ResultChangeActivity.imageSegmentPath).listFiles()
        val dataList = avatarFiles.toList()
        addOthersAdapter = OtherItemDelegate().apply {
            setItems(dataList)
        }
        addOthersAdapter.listener = StickerFileClickListener(this@ResultChangeActivity)
        // Tighter spacing, 7 on each side, than the chosen-sticker list.
        binding.rvAvatarData.addItemDecoration(SpaceItemDecoration(hashMapOf("left_space" to 7, "right_space" to 7)))
        binding.rvAvatarData.adapter = addOthersAdapter
    }

    override fun onDestroy() {
        // The isRegistered check avoids calling unregister when this instance is not registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this) // 注销 EventBus
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread. Codes other than 1 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishEvent) {
        if (event.code == 1) {
            finish() // 关闭页面
        }
    }

    // 创建背景图片 Fragment 并加入列表
    fun addImageItem(
        fragments: MutableList<ImageDealFragment>,
        tagID: Int,
        isAdd: Boolean,
        index: Int
    ) {
        // Only the fragment at index 0 is created as the current one.
        val isCurrent = index == 0
        // Throws if the intent carried no image_bean_parcelable.
        val imageFragment = ImageDealFragment.newInstance(
            tagID, false, isAdd, isCurrent, imageDealBean!!
        )
        imageFragment.selectionListener = object : ImageDealFragment.OnBeanSelectedListener {
            override fun onImageSelected(bean: ImageDealBean) {
                "onImageClick, $bean".v(simpleName)
                // A custom-background bean opens the local-background panel and starts loading all
                // local media into FolderResultCallback; imageDealBean is not replaced in this
                // branch.
                if (bean.isCustomBg) {
                    showBackgroundPanel(
                        binding.clAddLocalBackground,
                        binding.tvComplete,
                        binding.ivPanelClose
                    )

                    binding.clAddLocalBackground.setVisible(true)
                    val selectionConfig = PictureSelectionConfig.getInstance()
                    LocalMediaPageLoader(this@ResultChangeActivity, selectionConfig)
                        .loadAllMedia(FolderResultCallback(this@ResultChangeActivity))
                } else {
                    // Otherwise the picked bean becomes the current one. The transparent colour
                    // filter clears any tint on the background view before the new image loads.
                    this@ResultChangeActivity.imageDealBean = bean
                    binding.ivUseBackground.setColorFilter(
                        ContextCompat.getColor(
                            this@ResultChangeActivity, R.color.transparent
                        )
                    )
                    // Runs in lifecycleScope, so the foreground drawable load is cancelled
                    // together with the activity.
                    this@ResultChangeActivity.lifecycleScope.launch { // 使用生命周期感知协程
                        GlideApp.with(binding.ivUseBackground)
                            .load(bean.backImage)
                            .transform(CenterCrop())
                            .into(binding.ivUseBackground)

                        // The foreground drawable is fetched through the Glide helper inside the
                        // coroutine, and the result is set as the canvas's foreground sticker.
                        binding.svImageDeal.setForegroundSticker(DrawableGlideCoroutine(bean.foregroundImage))
                    }
                }
            }
        }
        // Appended only after the listener is attached, so the caller's list never holds a
        // fragment without one.
        fragments.add(imageFragment)
    }

    // 添加 Tab 到 TabLayout 中
    fun addTab(text: String, index: Int) {
        binding.tlBgTypes.addTab(
            binding.tlBgTypes.newTab().apply {
                setText(text)
                // The tab id is set to its index, so a selected tab can be mapped back to a
                // position.
                setId(index)
            }
        )
    }

    // ViewPager2 的适配器
    class FragmentListAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle, // 传递生命周期
        val fragments: List<Fragment>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Returns the prebuilt instance at that position instead of creating a new fragment. The
         * list must therefore line up one-to-one with the pager positions.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position] // 返回对应的 Fragment
        }

        override fun getItemCount(): Int {
            // The pager's page count follows the list size, so the list must be complete before
            // the adapter is attached.
            return fragments.size // 返回 Fragment 数量
        }
    }
}
