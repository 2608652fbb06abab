/*
 * Builds the prompt on the dialog_delete_video layout with its tip replaced by the photo text.
 * Cancel only closes the dialog; confirm closes it and then launches onConfirm.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelvora.funcutout.R
import kotlinx.coroutines.launch

/**
 * Asks before a kept photo is deleted; confirm runs [onConfirm] on the screen's scope.
 */
class DeleteImageDialog(private val activity: AppCompatActivity, val path: String) : Dialog(activity) {
    @JvmField
    var onConfirm: (suspend () -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete_video)
        requireViewById<TextView>(R.id.delete_tip_text).setText(R.string.delete_photo_tip)
        requireViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
        requireViewById<TextView>(R.id.confirm).setOnClickListener {
            dismiss()
            // Launching on the activity's lifecycleScope lets the suspend block keep running after
            // dismiss and cancels it when the activity is destroyed. If onConfirm is null, confirm
            // just closes the dialog.
            onConfirm?.let { block -> activity.lifecycleScope.launch { block() } }
        }
    }
}
