/*
 * Wraps face detection as LiveData: it emits a failure when superviseFaceDetect throws, and
 * otherwise emits a success holding faces and the path sent to the callback.
 */
package app.ralvefen

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun FaceSelectViewModel.faceDetect(src: Uri, context: Context): LiveData<Result<Pair<List<FaceSelectBean>, String>>> = liveData {
    // Stays empty unless the path callback runs.
    var resultPath = ""
    try {
        withContext(Dispatchers.Main) {
            superviseFaceDetect(src, context) { resultPath = it }
        }
    } catch (e: Exception) {
        emit(Result.failure(e))
        return@liveData
    }
    try {
        emit(Result.success(Pair(faces, resultPath)))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}
