/*
 * Serves as a LiveData builder block. It runs the detect pipeline and emits success with the pair
 * of resized path and saved source path, or failure with any thrown Exception.
 */
package detect

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveDataScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FaceDetectCoroutine(
    val uri: Uri,
    val context: Context,
    val detectState: FaceDetectState
) : suspend (LiveDataScope<Result<Pair<String, String>>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Result<Pair<String, String>>>) {
        try {
            // Starts as an empty string; DetectAndSaveCoroutine sets it to the saved path.
            val sourcePath = Ref.ObjectRef<String>().apply { element = "" }
            // Child coroutines inherit Main, so progress updates run there while detection moves
            // itself to IO.
            val outFile = withContext(Dispatchers.Main) {
                DetectFileCoroutine(uri, context, detectState, sourcePath).invoke()
            }
            collector.emit(Result.success((outFile.path to sourcePath.element)))
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.failure(e))
        }
    }
}
