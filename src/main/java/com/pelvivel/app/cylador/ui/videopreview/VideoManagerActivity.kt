/*
 * Shows one saved work, a video or an image, and lets the user delete, save or share it. start()
 * packs a WorkerBean and a showDelete flag into the Intent. workerBean reads that bean back and
 * prefers the database record stored under the same path. onCreate fills the video or image
 * container by type and wires the buttons; VideoManagerObserver watches the view model's path and
 * progress data. The save button keeps its action in loginCallback, so a LoginEvent can run that
 * action again after login.
 */
package com.pelvivel.app.cylador.ui.videopreview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.content.Context
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.annotation.BindEventBus
import app.annotation.UseImmersionBar
import app.databinding.ActivityVideoManagerBinding
import app.ext.addWaterMark as AddWaterMarkCoroutine
import app.ext.lastClickTime
import app.ext.GlideExtKt
import app.ext.requireLogin
import app.ext.saveAs
import app.ext.setVisible
import app.ext.showToast
import app.cylador.videopreview.VideoDeleteDialog
import app.cylador.videopreview.VideoManagerClickListener
import app.cylador.videopreview.VideoManagerObserver
import selector.SelectorFragment as VideoPreviewFragment
import app.share.ShareImageJob
import app.share.ShareScene
import app.share.WeChatImageSharer
import app.selector.ProgressBottomSheetDialog
import app.ui.BaseActivity
import util.PathUtils
import app.video.result.VideoResultViewModel
import app.event.LoginEvent
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.data.bean.WorkerBean
import com.pelvivel.app.cylador.data.db.DB
import com.pelvivel.app.cylador.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.Date
import ui.ProgressDialogFragment

@BindEventBus
@UseImmersionBar
class VideoManagerActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys here must match the ones read by workerBean and showDelete; showDelete
         * defaults to true, which makes the screen act as a deletable library entry.
         */
        fun start(activity: Activity, bean: WorkerBean, showDelete: Boolean = true) {
            Intent(activity, VideoManagerActivity::class.java).apply {
                putExtra("param:extra:WorkerBean", bean)
                putExtra("param:extra:showDelete", showDelete)
            }.also {
                activity.startActivity(it)
            }
        }
    }

    /**
     * Evaluated on first access, which is the type switch in onCreate. The !! throws if the Intent
     * carries no bean. A stored record with the same path wins over the passed copy, so modifyTime
     * and type come from the database when a row exists.
     */
    val workerBean by lazy {
        val bean = intent.getParcelableExtra<WorkerBean>(
            "param:extra:WorkerBean"
        )!!
        DB.instance.getWorkerDao().getWorker(bean.path) ?: bean
    }

    /**
     * A missing extra reads as true, the same default that start() uses.
     */
    private val showDelete by lazy {
        intent.getBooleanExtra(
            "param:extra:showDelete",
            true
        )
    }

    private val isShowDelete get() = showDelete

    /** The export sheet of a watermarked video save; VideoManagerObserver moves its bar. */
    lateinit var mProgress: ProgressBottomSheetDialog

    /** The watermark close's VIP check, kept while it runs. */
    @JvmField var showDeleteDialogAction: ShowDeleteDialogAction? = null

    /**
     * Lazy so that layoutInflater is ready; onCreate must touch it before setContentView.
     */
    val binding by lazy { ActivityVideoManagerBinding.inflate(layoutInflater) }
    val viewModel by viewModels<VideoResultViewModel>()
    /**
     * Replaced by the save button on every click and invoked again by loginSuccess, so whatever
     * was last stored runs once more after login.
     */
    @JvmField var loginCallback: () -> Unit = {}

    /**
     * Read in onCreate to show the watermark view and on each export; changing it later alters
     * only the exported picture, not the view's visibility.
     */
    @JvmField var watermarkEnabled = true

    /**
     * Returns the original path untouched when watermarking is off. Otherwise it decodes the file,
     * watermarks it on the IO dispatcher and writes the result to the app's share_image directory,
     * returning the new file's path.
     */
    private suspend fun saveWatermarkedImage(): String {
        if (!watermarkEnabled) return workerBean.path

        // copy(..., true) yields a mutable ARGB_8888 bitmap, whatever config the decoder chose.
        val watermark = BitmapFactory.decodeFile(workerBean.path).copy(Bitmap.Config.ARGB_8888, true)
        val bitmap =
            withContext(Dispatchers.IO) {
                AddWaterMarkCoroutine(
                    context = this@VideoManagerActivity,
                    waterRes = R.mipmap.ic_water_mark,
                    bitmap = watermark,
                )
            }

        // The !! throws when external files storage is unavailable; the share callers catch that
        // and abort.
        val file = bitmap.saveAs(getExternalFilesDir("share_image")?.path!!)

        return file.path
    }

    /** The picture to share: the work itself, or its watermarked copy while the watermark is on. */
    suspend fun exportImage(): String = saveWatermarkedImage()

    /**
     * Called by EventBus on a LoginEvent.
     */
    @Subscribe
    fun loginSuccess(loginEvent: LoginEvent) {
        loginCallback.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSecureFlag()
        setContentView(binding.root)
        // Dark status-bar font without fitsSystemWindows, through the helper at the end of this
        // file.
        PathUtils.setStatusBarMode(this, true, false)
        ///判断是图片还是视频
        when (workerBean.type) {
            // Type 0 is a video; any other value takes the image branch.
            0 -> {
                binding.imageContainer.setVisible(false)
                binding.videoContainer.setVisible(true)
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.video_container,
                        VideoPreviewFragment.newInstance(workerBean.path)
                    )
                    .commit()
                // Only the non-deletable entry downloads the video; the result arrives through the
                // pathData and progress observers registered below.
                if (!isShowDelete) {
                    viewModel.download(this, workerBean.path, workerBean.sourceLevel)
                }
            }
            else -> {
                binding.imageContainer.setVisible(true)
                binding.videoContainer.setVisible(false)
                binding.imageContainer.loadImage(this, workerBean.path)
            }
        }
        // The back-home button and the delete button are exclusive: one shows exactly when the
        // other is hidden.
        binding.videoManagerBackHome.setVisible(!isShowDelete)
        binding.wmvWaterMark.setVisible(watermarkEnabled)
        binding.videoManagerBackHome.setOnClickDebouncing {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        binding.delete.setVisible(
            isShowDelete
        )
        // Shows 7 minus the calendar days since modifyTime; a work modified two calendar days ago
        // shows 5.
        binding.dateText.text =
            getString(
                R.string.worker_expiration_time,
                7 - workerBean.modifyTime.diffToNow()
            )

        binding.backBtn.setOnClickDebouncing {
            finish()
        }

        // On confirm, shows the progress dialog and runs DeleteVideoJob in lifecycleScope. The
        // timestamp tag gives each dialog a distinct fragment tag.
        binding.delete.setOnClickDebouncing {
            val dialog = VideoDeleteDialog()
            dialog.onConfirm = {
                ProgressDialogFragment.ProgressDialogManager.show(supportFragmentManager)
                lifecycleScope.launch {
                    DeleteVideoJob(
                        this@VideoManagerActivity, null
                    ).invokeSuspend(Unit)
                }
            }
            dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
        }
        // Mode 1 of VideoManagerClickListener goes on the watermark's close view; the third share
        // button uses mode 0.
        binding.wmvWaterMark.setClose {
            it.setOnClickListener(VideoManagerClickListener(
                this@VideoManagerActivity, 1
            ))
        }
        binding.videoSaveBtn.setOnClickDebouncing {
            // Stored before it runs, so if requireLogin sends the user to log in, loginSuccess
            // replays this same closure and reaches InitWatermarkAction.
            loginCallback = {
                this@VideoManagerActivity.requireLogin(workerBean.sourceLevel) {
                    InitWatermarkAction(this).invoke()
                }
            }
            loginCallback.invoke()
        }
        // The same observer class serves both streams, chosen by mode: 0 for the downloaded path,
        // 1 for progress.
        viewModel.pathData.observe(
            this, VideoManagerObserver(
                this, 0
            )
        )
        viewModel.progress.observe(
            this, VideoManagerObserver(
                this, 1
            )
        )
        with(binding) {
            // Shares to ShareScene.Session; the next button repeats the same two branches with
            // ShareScene.Timeline.
            viewShare.tvFriend.setOnClickDebouncing {
                lifecycleScope.launch {
                    when (workerBean.type) {
                        0 -> {
                            // For a video, ShareImageJob is built with the path on the IO
                            // dispatcher. Any exception shows a toast, and finally dismisses the
                            // progress dialog on both paths.
                            try {
                                ProgressDialogFragment.ProgressDialogManager.show(
                                    supportFragmentManager
                                )
                                withContext(Dispatchers.IO) {
                                    ShareImageJob(
                                        workerBean.path, ShareScene.Session
                                    )
                                }
                            } catch (e: Exception) {
                                showToast(this@VideoManagerActivity, "由于某些原因导致视频上传失败")
                            } finally {
                                ProgressDialogFragment.ProgressDialogManager.dismiss()
                            }
                        }
                        1 -> {

                            ProgressDialogFragment.ProgressDialogManager.show(
                                supportFragmentManager
                            )

                            // Export failure dismisses the dialog and ends the coroutine without a
                            // toast or a share. On success the dialog is dismissed before the
                            // sharer is called.
                            val imagePath = try {
                                saveWatermarkedImage()
                            } catch (e: Exception) {
                                ProgressDialogFragment.ProgressDialogManager.dismiss()
                                return@launch
                            }

                            ProgressDialogFragment.ProgressDialogManager.dismiss()

                            WeChatImageSharer.instance.shareImage(
                                imagePath, ShareScene.Session,
                            )

                        }
                    }
                }
            }
            viewShare.tvWechat.setOnClickDebouncing {
                lifecycleScope.launch {
                    when (workerBean.type) {
                        0 -> {
                            try {
                                ProgressDialogFragment.ProgressDialogManager.show(
                                    supportFragmentManager
                                )
                                withContext(Dispatchers.IO) {
                                    ShareImageJob(
                                        workerBean.path, ShareScene.Timeline
                                    )
                                }
                            } catch (e: Exception) {
                                showToast(this@VideoManagerActivity, "由于某些原因导致视频上传失败")
                            } finally {
                                ProgressDialogFragment.ProgressDialogManager.dismiss()
                            }
                        }
                        1 -> {

                            ProgressDialogFragment.ProgressDialogManager.show(
                                supportFragmentManager
                            )

                            val imagePath = try {
                                saveWatermarkedImage()
                            } catch (e: Exception) {
                                ProgressDialogFragment.ProgressDialogManager.dismiss()
                                return@launch
                            }

                            ProgressDialogFragment.ProgressDialogManager.dismiss()

                            WeChatImageSharer.instance.shareImage(
                                imagePath, ShareScene.Timeline,
                            )

                        }
                    }
                }
            }
            // The third share button gets click mode 0.
            viewShare.tvDouyin.setOnClickListener(
                VideoManagerClickListener(
                    this@VideoManagerActivity, 0
                )
            )
        }
    }
}

/** Ignores clicks that follow the previous one within [interval] milliseconds. */
private inline fun <T : View> T.setOnClickDebouncing(
    interval: Long = 300L,
    crossinline onClick: (T) -> Unit
) {
    // Checks against the view's stored lastClickTime. Ignored clicks leave that time unchanged, so
    // with a 300 ms interval, clicks at 1000, 1200 and 1400 ms run at 1000 and 1400 only.
    // Checkable views skip the check, so every toggle tap is handled.
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime() > interval || this is Checkable) {
            setLastClickTime(currentTimeMillis)
            onClick(this)
        }
    }
}

/** Number of calendar days from this timestamp to today. */
private fun Long.diffToNow(): Int {
    // Adds the length of each whole year from the start year up to the end year, then the
    // day-of-year difference, in the default time zone. From Dec 31, 2023 (day 365) to Jan 2, 2024
    // (day 2): 365 + 2 − 365 = 2. A future timestamp gives a negative count.
    val date = Date(this)
    val now = Date()
    val start = Calendar.getInstance()
    val end = Calendar.getInstance()
    start.time = date
    end.time = now
    val startDay = start.get(Calendar.DAY_OF_YEAR)
    val endDay = end.get(Calendar.DAY_OF_YEAR)
    var startYear = start.get(Calendar.YEAR)
    val endYear = end.get(Calendar.YEAR)
    return if (startYear != endYear) {
        var days = 0
        while (startYear < endYear) {
            // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
            days += if (startYear % 4 == 0 && startYear % 100 != 0 || startYear % 400 == 0) 366 else 365
            startYear++
        }
        endDay - startDay + days
    } else {
        endDay - startDay
    }
}

/*
 * The forms this file calls the app.ext and util helpers in: the debounce reads and writes the
 * view's lastClickTime, the image goes through GlideExtKt.loadImage, the status bar through
 * PathUtils.setStatusBar, the toast through Context.showToast.
 */
private fun View.getLastClickTime(): Long = lastClickTime

private fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

/**
 * Forwards to GlideExtKt.loadImage with fixed trailing arguments.
 */
private fun ImageView.loadImage(context: Context, url: String) = GlideExtKt.loadImage(this, context, url, 0, false, 12)

private fun PathUtils.setStatusBarMode(activity: Activity, darkFont: Boolean, fitsSystemWindows: Boolean) =
    setStatusBar(activity, darkFont, fitsSystemWindows, 2)

/**
 * The two-argument form the share error paths call; it forwards to the Context extension.
 */
private fun showToast(context: Context, message: String) = context.showToast(message)
