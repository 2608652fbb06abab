/*
 * Runs detection and the progress animation concurrently inside one coroutineScope, so a failure
 * in either one cancels the other, and the call returns only after both have finished.
 */
package app.ralvefen

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 人脸检测与进度动画并行执行, 两者都完成后返回
 */
suspend fun FaceSelectViewModel.superviseFaceDetect(src: Uri, context: Context, resultPath: (String) -> Unit) {
    coroutineScope {
        val detectDefer = async {
            detectFaceFile(src, context, resultPath)
        }
        val animDefer = async {
            animateProgress()
        }
        animDefer.await()
        detectDefer.await()
    }
}
