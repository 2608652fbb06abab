package segmake

import androidx.lifecycle.LiveDataScope
import app.ext.animateInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * Cuts the person out of the photo (AliyunController.bodySegment: upload, SegmentBody, download of
 * the transparent PNG into the cut-out folder) while the progress runs to 90, then 100; emits the
 * cut-out file, or the failure.
 */
class SegMakeCoroutine(
    private val viewModel: SegMakeViewModel,
    private val file: File,
) : suspend (LiveDataScope<Result<File>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<File>>) {
        try {
            val cutOut = coroutineScope {
                val segment = async(Dispatchers.IO) { viewModel.controller.bodySegment(file) }
                animateInt(0, 90, 800L) { viewModel.detectResult.value = it }
                segment.await()
            }
            viewModel.detectResult.value = 100
            scope.emit(Result.success(cutOut))
        } catch (e: Exception) {
            scope.emit(Result.failure(e))
        }
    }
}
