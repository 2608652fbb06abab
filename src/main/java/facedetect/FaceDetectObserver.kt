package facedetect

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import app.dialog.FaceNotDetectedDialog
import app.dialog.RetryCallback
import app.dialog.SegDetectDialog
import app.ext.GlideExtKt
import app.ext.showToast
import app.ui.ImagePicker
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.ImageDealBean
import com.pelvivel.app.cylador.ui.segment.detect.SegDetectActivity
import com.pelvivel.app.cylador.ui.segment.make.SegMakeActivity
import media.exception.NoFaceException

/**
 * SegDetectActivity's two streams: kind 0 the check's progress (the loading dialog's text), kind 1
 * its result, Pair(resized photo, saved source photo). A checked photo goes on to the cut-out:
 * for a caller that waits for a result (its "code"), SegMakeActivity is started for that result;
 * otherwise this screen hands over and closes. No face offers another photo; other errors a toast.
 */
class FaceDetectObserver(private val activity: SegDetectActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val progress = value as Int? ?: return
            // The dialog under the tag, which after a re-creation is the restored one.
            val dialog = activity.supportFragmentManager.findFragmentByTag("tag_detect_loading") as? SegDetectDialog
            if (dialog?.binding != null) {
                dialog.updateProgress(progress)
            }
            return
        }
        @Suppress("UNCHECKED_CAST")
        val result = value as Result<Pair<String, String>>
        activity.hideLoading()
        result.onSuccess { (path, source) ->
            val imageDeal = activity.`imageDeal$delegate`.value as ImageDealBean
            val imageBean = activity.`imageBean$delegate`.value as ImageBean
            val code = activity.getResultCode()
            if (code == -1) {
                SegMakeActivity.Companion.start(path, imageDeal, imageBean, activity, source)
                activity.finish()
            } else {
                val intent = Intent(activity, SegMakeActivity::class.java)
                    .putExtra("path", path)
                    .putExtra("data", imageDeal)
                    .putExtra("bean", imageBean)
                    .putExtra("originPath", source)
                    .putExtra("code", code)
                activity.startActivityForResult(intent, code)
            }
        }.onFailure { error ->
            if (error is NoFaceException) {
                showRetry()
            } else {
                activity.showToast(error.message ?: "检测失败")
            }
        }
    }

    private fun showRetry() {
        val dialog = FaceNotDetectedDialog()
        dialog.onRetry = object : RetryCallback {
            override fun retry() {
                dialog.dismissDialog()
                activity.showConfirmDialog({ pick(0) }, { pick(1) })
            }
        }
        dialog.show(activity.supportFragmentManager, "tag_face_not_detected")
    }

    /** Opens the picker (0 camera, 1 album) and checks the photo it gives. */
    private fun pick(type: Int) {
        ImagePicker.showImagePicker(activity, type, activity.getBinding().container.id, false, { path: String ->
            GlideExtKt.loadImage(activity.getBinding().image, activity, path, 0, false, 12)
            activity.showLoading()
            activity.startDetection(Uri.parse(path))
        }, 4, null)
    }
}
