/*
 * Runs a camera screen that can also take an image from the gallery, and sends captured or picked
 * images to a preview job. onCreate reads the type extra, puts CameraFragment into
 * fragment_container, and wires the camera and both panels to helper classes that call back into
 * this activity. A gallery pick returns through onActivityResult with request code 10000, where
 * the file is copied into the save directory and passed to handleMedia with tag 2002.
 * switchToCamera reads the right panel's tag to decide between reopening the picker and showing or
 * hiding the camera fragment. A FinishEvent with code 1 closes the screen.
 */
package com.pelvivel.app.cylador.ui.fenvanix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import app.annotation.BindEventBus
import app.ui.BaseActivity
import app.cylador.camera.CameraFragment
import com.luck.picture.lib.tools.DoubleUtils
import com.pelvora.funcutout.R
import com.luck.picture.lib.PictureCustomCameraActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import app.ui2.FaceEditBinding
import app.detect.DetectFragment
import app.dialog.FaceNotDetectedDialog
import event.FinishEvent
import app.ext.setGone
import app.common.GlideImageLoader
import kotlinx.coroutines.launch
import app.fenvanix.CameraCallback
import app.fenvanix.CancelClickListener
import app.fenvanix.DetectCallback
import app.fenvanix.ShowPreviewJob
import app.fenvanix.ThrottledClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.luck.picture.lib.PictureSelectionModel as PictureSelectorBuilder
import com.luck.picture.lib.PictureSelector as SelectorHost
import util.PathUtils
import java.io.File

@BindEventBus
class FenvaNixActivity : BaseActivity() {
    /**
     * The binding is inflated on the first read of mBinding, which happens in onCreate when it is
     * passed to setContentView.
     */
    private val bindingLazy = lazy {
        FaceEditBinding.inflate(layoutInflater)
    }
    val mBinding by bindingLazy

    lateinit var mCameraFragment: CameraFragment

    lateinit var detectFragment: DetectFragment

    @JvmField
    var fenvaNixType = 1001
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSecureFlag()
        setContentView(mBinding.root)
        PathUtils.setStatusBar(this, true, false, 2)
        fenvaNixType = intent.getIntExtra("young:param:fenvaNixType", 1001)
        mCameraFragment = CameraFragment.newInstance(true)
        // commitNow applies the replace synchronously, so the fragment is already in the container
        // when onCreate goes on.
        supportFragmentManager.commitNow {
            replace(R.id.fragment_container, mCameraFragment, null)
        }
        mCameraFragment.listener = CameraCallback(this);
        mBinding.panelLeft.setOnClickListener(ThrottledClickListener(mBinding.panelLeft, 300, this))
        mBinding.panelRight.setOnClickListener(CancelClickListener(mBinding.panelRight, 300, this))
    }

    override fun onDestroy() {
        // The check lets onDestroy run safely whether or not this subscriber was ever registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishEvent) {
        // Only code 1 has an effect; any other code is ignored.
        when (event.code) {
            1 -> {
                finish()
            }
        }

    }

    fun handleMedia(imagePath: String, tag: Int) {
        // Running the job in lifecycleScope ties it to this activity, so it is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch { ShowPreviewJob(this@FenvaNixActivity, imagePath, tag, null).invokeSuspend(Unit) }
    }

    // Opens the single-image gallery picker; the result comes back with request code 10000
    fun openPictureSelector() {
        val selectorHost = SelectorHost.create(this)
        val builder = PictureSelectorBuilder(selectorHost, 1)
        builder.theme(R.style.picture_white_style)
        // Lazily create the shared image engine
        if (GlideImageLoader.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized(GlideImageLoader::class.java) {
                if (GlideImageLoader.instance == null) {
                    GlideImageLoader.instance = GlideImageLoader()
                }
            }
        }
        val imageEngine = GlideImageLoader.instance
        // The engine is written to the global config only when it differs, which also makes the
        // null check below pass.
        if (PictureSelectionConfig.imageEngine != imageEngine) {
            PictureSelectionConfig.imageEngine = imageEngine
        }
        // The shared config is set for one image, single selection, no camera entry and direct
        // return after a tap.
        val config = PictureSelectionConfig.getInstance()
        config.isCamera = false
        config.isPageStrategy = false
        config.maxSelectNum = 1
        config.selectionMode = 1
        config.isSingleDirectReturn = true
        config.isOriginalControl = false
        // A call that comes too soon after the previous one returns without opening anything.
        if (!DoubleUtils.isFastDoubleClick()) {
            val activity: Activity? = this
            if (activity != null) {
                val selectionConfig = config
                if (selectionConfig != null) {
                    if (PictureSelectionConfig.imageEngine == null) {
                        throw NullPointerException("api imageEngine is null,Please implement ImageEngine")
                    }
                    // The target is the custom camera when both camera flags are set; otherwise it
                    // is the camera-empty screen, the WeChat-style picker or the standard picker,
                    // in that order.
                    val intent = if (selectionConfig.camera && selectionConfig.isUseCustomCamera) {
                        Intent(activity, PictureCustomCameraActivity::class.java)
                    } else {
                        val currentConfig = config
                        Intent(
                            activity,
                            if (currentConfig.camera) PictureSelectorCameraEmptyActivity::class.java
                            else if (currentConfig.isWeChatStyle) PictureSelectorWeChatStyleActivity::class.java
                            else PictureSelectorActivity::class.java
                        )
                    }
                    config.isCallbackMode = false
                    // With no fragment given, the activity starts the picker, so the result
                    // reaches this activity's onActivityResult.
                    val fragment: androidx.fragment.app.Fragment? = null
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 10000)
                    } else {
                        activity.startActivityForResult(intent, 10000)
                    }
                    activity.overridePendingTransition(R.anim.picture_anim_enter, R.anim.picture_anim_fade_in)
                }
            }
        }
    }

    fun showConfirmDialog(faceUrl: String?) {
        val dialog = FaceNotDetectedDialog().apply {
            faceUrl?.let {
                text = it
            }
            // The retry callback gets the activity, the dialog and the original face URL.
            onRetry = DetectCallback(this@FenvaNixActivity, this, faceUrl)
        }
        dialog.show(supportFragmentManager, FaceNotDetectedDialog::class.java.simpleName)
    }

    fun switchToCamera(loadCamera: Boolean) {
        // The tag must have been set to an Int; a null or non-Int tag makes this cast throw.
        val tag = mBinding.panelRight.tag as Int
        // 2002 is the same tag that onActivityResult passes for gallery images, so the picker
        // reopens instead of the camera.
        if (2002 == tag) {
            openPictureSelector()
        } else {
            if (loadCamera) {
                supportFragmentManager.commit {
                    replace(R.id.fragment_container, mCameraFragment)
                }
            } else {
                supportFragmentManager.commit {
                    hide(mCameraFragment)
                }
            }

        }

        // The photo preview is hidden on every path, including when the picker is reopened.
        mBinding.photoPreview.setGone()
    }

    companion object {
        fun launch(activity: Activity, fenvaNixType: Int) {
            val intent = Intent(activity, FenvaNixActivity::class.java)
            intent.putExtra("young:param:fenvaNixType", fenvaNixType)
            activity.startActivity(intent)
        }

        const val DEFAULT_ZERO = 0
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; any other result, such as a cancelled picker, makes the
        // fragment container visible again.
        when (resultCode) {
            -1 -> {
                when (requestCode) {
                    10000 -> {
                        lifecycleScope.launch {
                            // A missing result gives an empty list; selection[0] needs the picker
                            // to return at least one item.
                            val selection = data?.getParcelableArrayListExtra<LocalMedia>("extra_result_media") ?: ArrayList()
                            val localMedia = selection[0]

                            localMedia.toString()

                            val sorceFile = File(localMedia.realPath)
                            // For example, a source named a.jpg picked at time 1700000000000 is
                            // saved as 1700000000000-a.jpg, and copyTo overwrites any file already
                            // at that path.
                            val saveFile = File(PathUtils.getSaveDir(this@FenvaNixActivity),"${System.currentTimeMillis()}-${sorceFile.name}")
                            sorceFile.copyTo(saveFile, true)
                            handleMedia(imagePath =saveFile.absolutePath, tag = 2002)
                        }
                    }
                }
            }

            else -> {
                val frame = mBinding.fragmentContainer
                frame.visibility = View.VISIBLE
            }
        }
    }

}
