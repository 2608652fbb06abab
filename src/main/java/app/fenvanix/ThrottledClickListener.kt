/*
 * Starts face detection for an image whose path is stored as the view's tag. When a click passes
 * the throttle, it hides the replace, confirm and preview views and adds a DetectFragment set up
 * for that path. It then hides the camera fragment and shows the fragment container, and detection
 * results go to action objects bound to the activity.
 */
package app.fenvanix

import android.view.View
import android.widget.Checkable
import app.detect.DetectFragment
import face.Face
import app.ext.getLastClickTime
import app.ext.setGone
import app.ext.setLastClickTime
import app.ext.setVisible
import com.pelvora.funcutout.R
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity
import androidx.core.os.bundleOf

public class ThrottledClickListener(
    final val view: View,
    final val intervalMillis: Long,
    final val activity: FenvaNixActivity
) : View.OnClickListener {
    public override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = this.view.getLastClickTime()
        // Repeated clicks within the interval are ignored, except on checkable views
        val shouldProcess = currentTime - lastClickTime > this.intervalMillis || this.view is Checkable
        
        if (shouldProcess) {
            // The time is recorded before any work, so a second tap within the interval is
            // dropped.
            this.view.setLastClickTime(currentTime)
            
            val btnReplace = this.activity.mBinding.btnReplace
            btnReplace.setGone()
            
            val btnConfirm = this.activity.mBinding.btnConfirm
            btnConfirm.setGone()
            
            // The cast throws if the tag is null or not a String.
            val imagePath = this.view.tag as String
            val hostActivity = this.activity
            
            val photoPreview = hostActivity.mBinding.photoPreview
            photoPreview.setGone()
            
            // Create and configure detect fragment
            val detectFragment = DetectFragment()
            val args = bundleOf(
                Pair("params:path", imagePath),
                Pair("params:type", 0),
                Pair("params:more:face", true)
            )
            detectFragment.arguments = args
            
            // Stored on the activity first because the transaction below and later removals read
            // hostActivity.detectFragment.
            hostActivity.detectFragment = detectFragment
            // On success the action also receives the image path, and errors go to a separate
            // action.
            detectFragment.onFileSelected = OnFaceDetectedAction(hostActivity, imagePath) as (Face) -> Unit
            detectFragment.onFileError = OnDetectErrorAction(hostActivity) as (Throwable) -> Unit
            
            val transaction = hostActivity.supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, hostActivity.detectFragment, "tag_detect_dialog")
            transaction.show(hostActivity.detectFragment)
            transaction.hide(hostActivity.mCameraFragment)
            transaction.commit()
            
            val fragmentContainer = hostActivity.mBinding.fragmentContainer
            fragmentContainer.setVisible()
        }
    }
}
