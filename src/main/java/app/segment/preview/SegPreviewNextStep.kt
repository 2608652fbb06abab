/*
 * Runs runFileTask on the chosen face image with 1200 and the used-photo path, then starts
 * SegMakeActivity with the result, the preview's deal and image beans and the original path.
 */
package app.segment.preview

import app.ext.runFileTask
import util.PathUtils
import com.pelvivel.app.cylador.data.bean.FaceImage
import com.pelvivel.app.cylador.ui.segment.make.SegMakeActivity
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

class SegPreviewNextStep(
    private val image: FaceImage,
    private val activity: SegPreviewActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val faceFile = File(image.imageUrl)
        val outFd = PathUtils.usedPhotoPath(activity)
        val out = faceFile.runFileTask(1200, outFd)
        // dealBean must be set first, as by the detail load; if it is null, the !! throws.
        SegMakeActivity.Companion.start(out.path, activity.getViewModel().dealBean!!, activity.getImageBean(), activity, image.imageUrl)
    }
}
