/*
 * Runs DetectAndSaveCoroutine on the IO dispatcher so copying, resizing and detection stay off the
 * caller's thread, and returns its resized file.
 */
package detect

import android.content.Context
import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DetectDefferCoroutine(
    private val uri: Uri,
    private val context: Context,
    private val detectState: FaceDetectState,
    private val srcUri: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        DetectAndSaveCoroutine(uri, context, detectState, srcUri).invoke()
    }
}
