/*
 * Requests the server's tag list for this app's package and publishes the outcome as a Result on a
 * LiveData. The SizeViewModel extension wraps the suspend function in a liveData builder, which
 * runs the request once the LiveData becomes active.
 */
package app.cylador.imagedeal

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.logging.Logger2
import app.network.ApiServices
import com.pelvivel.app.cylador.data.bean.ImageTagBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

suspend fun LiveDataScope<Result<List<ImageTagBean>>>.getTagListSuspend(context: Context) {
    try {
        Logger2.logger.log("initData: getTagList  ${context.packageName}")
        val result = ApiServices.cylaDorService.getTagList(
            packageId = 0,
            packageName = context.packageName
        )

        // An unsuccessful response emits nothing, so observers get no value at all rather than a
        // failure.
        if (result.success) {
            withContext(Dispatchers.Main) {
                emit(Result.success(result.result))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception from logging, the request or the first emit becomes a failed Result for
        // the observer.
        withContext(Dispatchers.Main) {
            emit(Result.failure(e))
        }
    }
}

/** The server's background tags, as the editor observes them. */
fun SizeViewModel.getTagList(context: Context): LiveData<Result<List<ImageTagBean>>> =
    liveData { getTagListSuspend(context) }
