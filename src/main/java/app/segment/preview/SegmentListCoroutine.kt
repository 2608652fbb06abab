/*
 * Lists the files in the segment folder as FaceImage entries, newest first, replaces the view
 * model's faceImages with them, and marks the first one selected. It then emits that list; an
 * empty folder or any error is emitted as a failure instead.
 */
package app.segment.preview

import android.content.Context
import androidx.lifecycle.LiveDataScope
import util.PathUtils
import com.pelvivel.app.cylador.data.bean.FaceImage
import com.pelvivel.app.cylador.data.bean.exception.ImageEmptyException
import java.io.File

class SegmentListCoroutine(
    private val viewModel: PreviewViewModel,
    private val context: Context,
) : suspend (LiveDataScope<Result<MutableList<FaceImage>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<MutableList<FaceImage>>>) {
        try {
            val segmentDir = PathUtils.segmentDir(context)
            // Only the direct children of the segment folder are listed
            val faces = File(segmentDir).walk().maxDepth(1)
                .filter { it.isFile }
                .sortedWith(compareByDescending { it.lastModified() })
                .map { FaceImage("", it.absolutePath, false) }
                .toList()
            // The first entry is selected below, so an empty folder is reported as
            // ImageEmptyException rather than failing on index 0.
            if (faces.isEmpty()) {
                throw ImageEmptyException()
            }
            // The view model's own list is refilled and emitted, so observers and the view model
            // share one list.
            viewModel.faceImages.clear()
            viewModel.faceImages.addAll(faces)
            viewModel.faceImages[0].select = true
            scope.emit(Result.success(viewModel.faceImages))
        } catch (e: Exception) {
            scope.emit(Result.failure(e))
        }
    }
}
