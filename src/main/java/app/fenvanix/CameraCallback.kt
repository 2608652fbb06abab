/*
 * Passes camera fragment events back to the host activity. A chosen face or a saved photo goes to
 * handleMedia with code 2001, an error shows a toast, and a cancel reopens the picture selector. A
 * saved photo's Uri is first resolved to a file path and, when mirroring is asked for, the file is
 * mirrored on the IO dispatcher before it is handed on.
 */
package app.fenvanix

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ext.mirrorFile
import app.ext.showToast
import app.cylador.camera.CameraFragment
import com.pelvivel.app.cylador.data.bean.FaceImage
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ext.BitmapExt
import media.UriUtils

/**
 * 相机回调
 */
class CameraCallback(
    val activity: FenvaNixActivity
) : CameraFragment.CameraCallbacks {
    override fun onFaceSelected(bean : FaceImage) {
        activity.handleMedia(bean.imageUrl, 2001)
    }

    override fun onImageSaved(photoUri: Uri, needMirror: Boolean) {
        activity.lifecycleScope.launch {
            // If the Uri gives no path, the coroutine ends and nothing is passed on.
            val path = UriUtils.getPath(activity, photoUri) ?: return@launch
            val angle = BitmapExt.readDegree(activity, path)
            "图片旋转角度：$angle"
            if (needMirror) {
                val file = File(path)
                withContext(Dispatchers.IO) {
                    mirrorFile(file)
                }
            }
            activity.handleMedia(path, 2001)
        }
    }

    override fun onError(message: String) {
        activity.showToast("拍照失败")
    }

    override fun onCancel() {
        activity.openPictureSelector()
    }
}
