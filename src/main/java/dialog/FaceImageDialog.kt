/*
 * Shows the face image loaded from a local file path, and turns the delete button into a close
 * that then launches onDelete on the owning activity's lifecycleScope.
 */
package dialog

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.pelvora.funcutout.R
import java.io.File
import kotlinx.coroutines.launch

/**
 * Shows one saved face large, with a delete button that closes the dialog and runs onDelete in the
 * activity's scope.
 */
class FaceImageDialog(private val activity: AppCompatActivity, private val imageUrl: String) : AppCompatDialog(activity) {
    @JvmField
    var onDelete: (suspend () -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_face_image)
        // imageUrl is treated as a file path, not a web address, and Glide loads that file into
        // iv_face.
        Glide.with(context).load(File(imageUrl)).into(findViewById<ImageView>(R.id.iv_face)!!)
        findViewById<android.view.View>(R.id.tv_delete)!!.setOnClickListener {
            dismiss()
            // With no onDelete set, the button only closes the dialog.
            val block = onDelete ?: return@setOnClickListener
            // The activity's scope, not the dialog's, keeps the suspend block alive after dismiss
            // and cancels it when the activity is destroyed.
            activity.lifecycleScope.launch { block() }
        }
    }
}
