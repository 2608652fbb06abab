/*
 * Moves the face detection work onto the IO dispatcher so file copying, decoding and detection
 * stay off the caller's thread.
 */
package app.ralvefen

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FaceSelectViewModel.detectFaceFile(src: Uri, context: Context, resultPath: ((String) -> Unit)?) {
    withContext(Dispatchers.IO) {
        detectFaceFileInner(src, context, resultPath)
    }
}
