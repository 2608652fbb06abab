/*
 * One click listener runs one of eight handlers, chosen by kind, against the target it holds. Each
 * constructor fixes kind to one number and stores the target, and onClick switches on kind and
 * casts the target back to that constructor's type, so every kind number must stay paired with its
 * parameter type. The handlers cover item taps, closing preview screens, stepping a camera value,
 * sizing an album popup, switching section recording and playing a recording. Kind 15 is taken by
 * the else branch, so any number without its own branch ends there.
 */
package app.action

import android.view.View
import com.pelvora.funcutout.R
import android.media.MediaPlayer
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.widget.ListPopupWindow
import app.adapter.ItemClickAdapter
import app.album.AlbumListPopup
import app.callback.LayoutCallback
import app.picture.MediaGridAdapter
import app.picture.MediaPreviewAdapter
import app.playback.PlaybackCompletionListener
import app.playback.PlaybackPreparedListener
import app.recorder.RecordingPlayer
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PicturePreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.camera.CustomCameraView
import com.zhongjh.albumcamerarecorder.camera.CameraLayout
import com.zhongjh.albumcamerarecorder.camera.widget.PhotoVideoLayoutBase
import com.zhongjh.albumcamerarecorder.recorder.widget.SoundRecordingLayout
import java.io.IOException

/**
 * Click handlers that R8 merged into ClickDispatcher from inside PictureSelector and the album/camera
 * recorder (kinds 4 and 9 to 15). They read those libraries' private members, and the libraries keep
 * their own copies of them; nothing in the app constructs one.
 */
class LibraryClickDispatcher private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The cast in onClick is chosen by kind alone, so a new constructor needs its own number and
     * branch; reusing a number makes the cast throw ClassCastException.
     */
    constructor(target: ItemClickAdapter) : this(4, target)
    constructor(target: PictureExternalPreviewActivity.a_2) : this(9, target)
    constructor(target: MediaGridAdapter) : this(10, target)
    constructor(target: MediaPreviewAdapter) : this(11, target)
    constructor(target: CustomCameraView) : this(12, target)
    constructor(target: AlbumListPopup) : this(13, target)
    constructor(target: PhotoVideoLayoutBase) : this(14, target)
    constructor(target: RecordingPlayer) : this(15, target)

    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                val model = target as ItemClickAdapter
                // The clicked view's tag must hold the item's position as an Int, or the cast
                // throws. A null onItemClick makes the tap do nothing.
                model.onItemClick?.invoke(view, view.tag as Int)
            }

            9 -> {
                val model = target as PictureExternalPreviewActivity.a_2
                model.`this$0`.finish()
                model.`this$0`.N()
            }

            10 -> {
                val model = target as MediaGridAdapter
                // The nullable cast lets a null listener skip the call, but a listener of any
                // other type still throws.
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
                // Each click adds one, and anything past 0x23 drops back to 0x21, so starting from
                // 0x21 the clicks give 0x22, 0x23 and then 0x21 again. g() runs after the new
                // value is stored.
                model.f = model.f + 1
                if (model.f > 0x23) {
                    model.f = 0x21
                }
                model.g()
            }

            13 -> {
                val model = target as AlbumListPopup
                val itemHeight = view.resources.getDimensionPixelSize(R.dimen.album_item_height)
                // The height is capped at six rows. With a 100 px row, 9 albums give 600 px and 4
                // albums give 400 px, and an empty adapter gives 0. The height is assigned before
                // b() runs.
                val count: Int = if (model.adapter.count > 6) itemHeight * 6 else itemHeight * model.adapter.count
                val popupWindow: ListPopupWindow = model.listPopupWindow
                popupWindow.height = count
                model.listPopupWindow.b()
            }

            14 -> {
                val model = target as PhotoVideoLayoutBase
                // The tag switches between "1" and "0", and a null tag counts as "0", so the first
                // click sets "1", the section label and section mode on.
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
                // The casts need n to be a LayoutCallback whose host is a CameraLayout. If they
                // fail, the click throws after the label and mode have already changed.
                val cameraLayout = (model.n as LayoutCallback).host as CameraLayout
                cameraLayout.w = "1" == startType
                cameraLayout.n.f.setProgressMode(true)
            }

            else -> {
                val model = target as RecordingPlayer
                // preparePlayback runs on every click, before the play or pause branch is chosen.
                model.preparePlayback()

                if (!model.isPlaying) {
                    // The first click creates and prepares the player, and later clicks resume it.
                    // If setDataSource or prepare throws, the error is logged, the player is
                    // released and the click ends without starting playback.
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
                            model.mediaPlayer.release()
                            model.mediaPlayer = null
                            (model.binding.soundRecordingLayout.h as SoundRecordingLayout.a_2)
                                .f
                                .setImageResource(R.drawable.ic_play_arrow_white_24dp)
                            return
                        }
                        // The completion listener and the keep-screen-on flag are set only after a
                        // successful first preparation. Resume clicks reuse the same player and do
                        // not set them again.
                        model.mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(model))
                        model.activity.window.addFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        )
                    } else {
                        (model.binding.soundRecordingLayout.h as SoundRecordingLayout.a_2)
                            .f
                            .setImageResource(R.drawable.ic_pause_white_24dp)
                        // Resuming does not prepare the player again; it relies on the player kept
                        // from the first click.
                        model.mediaPlayer.start()
                    }
                } else {
                    (model.binding.soundRecordingLayout.h as SoundRecordingLayout.a_2)
                        .f
                        .setImageResource(R.drawable.ic_play_arrow_white_24dp)
                    // Pausing keeps the player, so mediaPlayer stays non-null and the next click
                    // takes the resume branch.
                    model.mediaPlayer.pause()
                }
                // isPlaying flips on every click that gets this far; a failed preparation returns earlier.
                model.isPlaying = !model.isPlaying
            }
        }
    }
}
