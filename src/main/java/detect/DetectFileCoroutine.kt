/*
 * Runs detection and the progress animation at the same time as two children of one
 * coroutineScope, and returns the resized file from detection.
 */
package detect

import android.content.Context
import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class DetectFileCoroutine(
    private val uri: Uri,
    private val context: Context,
    private val detectState: FaceDetectState,
    private val srcUri: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke() = coroutineScope {
        val detectDeffer = async {
            DetectDefferCoroutine(uri, context, detectState, srcUri).invoke()
        }

        val animDeffer = async {
            AnimProgressCoroutine(detectState).invoke()
        }
        // Awaiting the animation first means no result comes back before the 800 ms progress run
        // ends. A failure in either child cancels the other.
        animDeffer.await()
        detectDeffer.await()
    }
}
