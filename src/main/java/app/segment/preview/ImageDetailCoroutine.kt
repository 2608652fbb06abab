/*
 * Loads the detail record for one image on the IO dispatcher, stores it in the view model's
 * dealBean, and emits it into the LiveData as a success, or emits any exception as a failure.
 */
package app.segment.preview

import androidx.lifecycle.LiveDataScope
import com.pelvivel.app.cylador.data.bean.ImageDealBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.continuation.fetchPictureDetail

class ImageDetailCoroutine(
    private val viewModel: PreviewViewModel,
    private val imageId: Long,
) : suspend (LiveDataScope<Result<ImageDealBean?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ImageDealBean?>>) {
        try {
            viewModel.dealBean = withContext(Dispatchers.IO) {
                fetchPictureDetail(imageId)
            }
            scope.emit(Result.success(viewModel.dealBean))
        } catch (e: Exception) {
            scope.emit(Result.failure(e))
        }
    }
}
