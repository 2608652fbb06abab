/*
 * Turns the camera fragment's callbacks into an activity result and closes the camera activity. A
 * saved image gets a path from ImageSaver, is optionally mirrored on the IO dispatcher, and is
 * returned with state success. An error returns fail and a cancel returns switch.
 */
package app.cylador.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pelvivel.app.cylador.data.bean.FaceImage
import app.ext.mirrorFile
import com.pelvivel.app.cylador.ui.camera.CameraActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.ImageSaver

class CameraCallbackImpl(private val activity: CameraActivity) : CameraFragment.CameraCallbacks {

    override fun onImageSaved(uri: Uri, mirror: Boolean) {
        // The work runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // saving finishes.
        activity.lifecycleScope.launch {
            val path = ImageSaver.save(activity, uri)
            // Mirroring finishes before the result is set, so the caller gets the path of the
            // already mirrored file.
            if (mirror) {
                withContext(Dispatchers.IO) {
                    File(path).mirrorFile()
                }
            }
            val intent = Intent().apply {
                putExtra("state", "success")
                putExtra("param:camera:resultPath", path)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun onError(exception: String) {
        val intent = Intent().apply {
            putExtra("state", "fail")
        }
        // Even a failure reports RESULT_OK, so callers must read the "state" extra to tell
        // outcomes apart.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onCancel() {
        val intent = Intent().apply {
            putExtra("state", "switch")
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        // Called after finish with zero animations, so the switch back happens without a
        // transition.
        activity.overridePendingTransition(0, 0)
    }

    override fun onFaceSelected(bean: FaceImage) {
    }
}
