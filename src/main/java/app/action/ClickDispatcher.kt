package app.action

import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.FragmentManager
import app.account.AccountUtils
import app.adapter.ItemClickAdapter
import app.album.AlbumListPopup
import app.callback.LayoutCallback
import app.dialog.AddAvatarDialog
import app.login.LoginDialog
import app.picture.MediaGridAdapter
import app.picture.MediaPreviewAdapter
import app.playback.PlaybackCompletionListener
import app.playback.PlaybackPreparedListener
import app.recorder.RecordingPlayer
import app.ui.faces.FaceListAdapter
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.ui.member.MemberActivity
import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity
import com.pelvivel.app.cylador.ui.video.result.VideoResultActivity
import com.pelvivel.app.cylador.ui.videopreview.AllWorkerActivity
import com.pelvivel.app.cylador.widget.WaterMarkView
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PicturePreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.camera.CustomCameraView
import com.zhongjh.albumcamerarecorder.camera.CameraLayout
import com.zhongjh.albumcamerarecorder.camera.widget.PhotoVideoLayoutBase
import com.zhongjh.albumcamerarecorder.recorder.widget.SoundRecordingLayout
import java.io.IOException

/**
 * The constructor picks the kind, and onClick casts target by kind. Each constructor must pair its
 * kind with the type its branch casts to. Kind 15 is handled by the else branch.
 */
class ClickDispatcher private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    constructor(target: MemberActivity) : this(0, target)
    constructor(target: AddAvatarDialog) : this(1, target)
    constructor(target: FaceListAdapter) : this(2, target)
    constructor(target: RalveFenActivity) : this(3, target)
    constructor(target: ItemClickAdapter) : this(4, target)
    /**
     * The second argument is not stored, so kind 5 behaves exactly like kind 2.
     */
    constructor(target: FaceListAdapter, arg: android.support.v4.media.a_2) : this(5, target)
    constructor(target: VideoResultActivity) : this(6, target)
    constructor(target: AllWorkerActivity) : this(7, target)
    constructor(target: WaterMarkView) : this(8, target)
    constructor(target: PictureExternalPreviewActivity.a_2) : this(9, target)
    constructor(target: MediaGridAdapter) : this(10, target)
    constructor(target: MediaPreviewAdapter) : this(11, target)
    constructor(target: CustomCameraView) : this(12, target)
    constructor(target: AlbumListPopup) : this(13, target)
    constructor(target: PhotoVideoLayoutBase) : this(14, target)
    constructor(target: RecordingPlayer) : this(15, target)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val model = target as MemberActivity
                model.finish()
            }

            1 -> {
                val model = target as AddAvatarDialog
                model.dismiss()
            }

            2 -> {
                val model = target as FaceListAdapter
                // Mode 0 routes to onItemClick and any other mode to onItemLongClick. The clicked
                // view's tag must hold an Int, or the cast throws.
                val listener = if (model.mode == 0) model.onItemClick else model.onItemLongClick
                listener?.invoke(view, view.tag as Int)
            }

            3 -> {
                val model = target as RalveFenActivity
                model.detectPath(null)
            }

            4 -> {
                val model = target as ItemClickAdapter
                model.onItemClick?.invoke(view, view.tag as Int)
            }

            5 -> {
                val model = target as FaceListAdapter
                val listener = if (model.mode == 0) model.onItemClick else model.onItemLongClick
                listener?.invoke(view, view.tag as Int)
            }

            6 -> {
                val model = target as VideoResultActivity
                // Level 0 needs only a login, while levels 1 and 2 need VIP and pass their level
                // to the upgrade dialog. Any other level ignores the click.
                when (model.level.value.toInt()) {
                    0 -> {
                        if (AccountUtils.isLoggedIn()) {
                            model.saveVideo()
                        } else {
                            val manager: FragmentManager = model.supportFragmentManager
                            // The tag lookup keeps repeated clicks from stacking a second login
                            // dialog.
                            if (manager.findFragmentByTag("tag_login_dialog") == null) {
                                LoginDialog().i(manager, "tag_login_dialog")
                            }
                        }
                    }

                    1 -> {
                        if (AccountUtils.isVip()) {
                            model.saveVideo()
                        } else {
                            model.showUpgradeDialog(1)
                        }
                    }

                    2 -> {
                        if (AccountUtils.isVip()) {
                            model.saveVideo()
                        } else {
                            model.showUpgradeDialog(2)
                        }
                    }
                }
            }

            7 -> {
                val model = target as AllWorkerActivity
                model.finish()
            }

            8 -> {
                val model = target as WaterMarkView
                model.binding.ivWaterMark.setImageResource(0)
                model.binding.ivClose.setVisibility(View.INVISIBLE)
                model.binding.ivWaterMark.setVisibility(View.INVISIBLE)
            }

            9 -> {
                val model = target as PictureExternalPreviewActivity.a_2
                model.`this$0`.finish()
                model.`this$0`.N()
            }

            10 -> {
                val model = target as MediaGridAdapter
                val activity = model.listener as PictureSelectorActivity?
                activity?.run {
                    this.U()
                }
            }

            11 -> {
                val model = target as MediaPreviewAdapter
                val activity = model.listener as PicturePreviewActivity?
                activity?.run {
                    onBackPressed()
                }
            }

            12 -> {
                val model = target as CustomCameraView
                // f cycles through 0x21..0x23, so 0x23 + 1 = 0x24 wraps back to 0x21.
                model.f = model.f + 1
                if (model.f > 0x23) {
                    model.f = 0x21
                }
                model.g()
            }

            13 -> {
                val model = target as AlbumListPopup
                val itemHeight = view.resources.getDimensionPixelSize(R.dimen.album_item_height)
                // Height is capped at six rows. With 60px rows, 10 items give 360px and 4 items
                // give 240px. An empty adapter gives height 0.
                val count: Int = if (model.adapter.count > 6) itemHeight * 6 else itemHeight * model.adapter.count
                val popupWindow: ListPopupWindow = model.listPopupWindow
                popupWindow.height = count
                model.listPopupWindow.b()
            }

            14 -> {
                val model = target as PhotoVideoLayoutBase
                // A null tag counts as "0", so the first click switches to section mode.
                if (model.h.e.tag == null || "0" == model.h.e.tag) {
                    model.h.e.tag = "1"
                    model.h.e.text =
                        model.resources.getString(R.string.z_multi_library_section_to_record)
                    model.h.c.sectionMode = true
                } else {
                    model.h.e.tag = "0"
                    model.h.e.text =
                        model.resources.getString(R.string.z_multi_library_default_to_record)
                    model.h.c.sectionMode = false
                }
                // The owning camera layout switches to section recording when the tag is "1"
                val startType = model.h.e.tag.toString()
                val cameraLayout = (model.n as LayoutCallback).host as CameraLayout
                // w is true only when the tag was just set to "1".
                cameraLayout.w = "1" == startType
                cameraLayout.n.f.setProgressMode(true)
            }

            else -> {
                val model = target as RecordingPlayer
                model.preparePlayback()

                if (!model.isPlaying) {
                    // The first click creates and prepares the player, and later clicks resume it.
                    // If setDataSource or prepare throws, the error is only logged and the steps
                    // below still run.
                    if (model.mediaPlayer == null) {
                        (model.binding.soundRecordingLayout.h as SoundRecordingLayout.a_2)
                            .f
                            .setImageResource(R.drawable.ic_pause_white_24dp)
                        model.mediaPlayer = MediaPlayer()
                        try {
                            model.mediaPlayer.setDataSource(model.recording.path)
                            model.mediaPlayer.prepare()
                            model.mediaPlayer.setOnPreparedListener(PlaybackPreparedListener(model))
                        } catch (e: IOException) {
                            Log.e(RecordingPlayer.TAG, "prepare() failed")
                        }
                        model.mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(model))
                        // The screen stays on during playback.
                        model.activity.window.addFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        )
                    } else {
                        (model.binding.soundRecordingLayout.h as SoundRecordingLayout.a_2)
                            .f
                            .setImageResource(R.drawable.ic_pause_white_24dp)
                        model.mediaPlayer.start()
                    }
                } else {
                    (model.binding.soundRecordingLayout.h as SoundRecordingLayout.a_2)
                        .f
                        .setImageResource(R.drawable.ic_play_arrow_white_24dp)
                    model.mediaPlayer.pause()
                }
                // isPlaying flips on every click, including one where preparation failed.
                model.isPlaying = !model.isPlaying
            }
        }
    }
}
