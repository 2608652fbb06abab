/*
 * One View.OnClickListener type serves several screens, dialogs and views. The secondary
 * constructor chosen fixes an integer kind, and onClick switches on that kind, casts target back
 * to the matching type and runs one action. The actions close an activity, dismiss a dialog,
 * forward an item tap, start detection, save a video behind login or VIP checks, or hide a
 * watermark.
 */
package app.action

import android.view.View
import androidx.fragment.app.FragmentManager
import app.ext.isLoggedIn
import app.ext.isVip
import app.dialog.AddAvatarDialog
import app.selector.DialogHelper as LoginDialog
import app.ui.faces.FaceListAdapter
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.ui.member.MemberActivity
import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity
import com.pelvivel.app.cylador.ui.video.result.VideoResultActivity
import com.pelvivel.app.cylador.ui.videopreview.AllWorkerActivity
import com.pelvivel.app.cylador.widget.WaterMarkView

/**
 * The constructor picks the kind, and onClick casts target by kind. Each constructor must pair its
 * kind with the type its branch casts to. Kinds 4 and 9 to 15 are in LibraryClickDispatcher.
 */
class ClickDispatcher private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    constructor(target: MemberActivity) : this(0, target)
    constructor(target: AddAvatarDialog) : this(1, target)
    constructor(target: FaceListAdapter) : this(2, target)
    constructor(target: RalveFenActivity) : this(3, target)
    /**
     * arg is neither stored nor read, so kind 5 behaves exactly like kind 2 and sends the tap to
     * the same onItemClick.
     */
    constructor(target: FaceListAdapter, arg: Any?) : this(5, target)
    constructor(target: VideoResultActivity) : this(6, target)
    constructor(target: AllWorkerActivity) : this(7, target)
    constructor(target: WaterMarkView) : this(8, target)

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
                // A tap goes to onItemClick (LongClickDispatcher takes the long press). The clicked
                // view's tag must hold an Int, or the cast throws.
                val listener = model.onItemClick
                listener?.invoke(view, view.tag as Int)
            }

            3 -> {
                val model = target as RalveFenActivity
                model.detectPath(null)
            }

            5 -> {
                val model = target as FaceListAdapter
                val listener = model.onItemClick
                listener?.invoke(view, view.tag as Int)
            }

            6 -> {
                val model = target as VideoResultActivity
                // level.value must hold a Number, or the cast throws. Values other than 0, 1 and 2
                // fall through the when, so the click does nothing.
                when ((model.level.value as Number).toInt()) {
                    0 -> {
                        // Level 0 needs only a login. Levels 1 and 2 need VIP status and show the
                        // upgrade dialog for their own level otherwise.
                        if (isLoggedIn()) {
                            model.saveVideo()
                        } else {
                            val manager: FragmentManager = model.supportFragmentManager
                            // Looking up the tag first keeps repeated taps from stacking a second
                            // login dialog on top of one that is already showing.
                            if (manager.findFragmentByTag("tag_login_dialog") == null) {
                                LoginDialog().show(manager, "tag_login_dialog")
                            }
                        }
                    }

                    1 -> {
                        if (isVip()) {
                            model.saveVideo()
                        } else {
                            // The level is passed on, so the upgrade dialog knows whether level 1
                            // or level 2 was tapped.
                            model.showUpgradeDialog(1)
                        }
                    }

                    2 -> {
                        if (isVip()) {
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
                // Resource id 0 clears the watermark image.
                model.binding.ivWaterMark.setImageResource(0)
                // INVISIBLE hides the close button and the watermark but keeps their layout space,
                // so the surrounding views do not shift.
                model.binding.ivClose.setVisibility(View.INVISIBLE)
                model.binding.ivWaterMark.setVisibility(View.INVISIBLE)
            }

        }
    }
}
