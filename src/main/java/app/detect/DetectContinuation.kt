/*
 * Turns an image Uri into cropped face candidates and reports the outcome once, as a Flow of
 * Result. detect picks the detector from the mode. detectRunner runs the IO-bound detection
 * alongside a 2.5-second progress animation and returns only after both finish. faceDetectTask
 * normalizes the image, publishes it to bitmapData and detects faces. It then crops each face and
 * replaces faceBeans, marking the first as selected.
 */
package app.detect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.ext.BitmapExt as ExifHelper
import app.ext.animateInt
import app.ext.copyUriToFile
import app.ext.saveAs
import app.ext.scaleDown
import app.ralvefen.FaceSelectBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import media.aliyun.BaiduFaceDetector
import media.aliyun.MlkitFaceDetector
import util.PathUtils
import java.io.File
import kotlin.math.max
import kotlin.math.min

fun DetectViewModel.detect(mode: DetectMode, uri: Uri, context: Context): Flow<Result<List<FaceSelectBean>>> {
    return flow {
        // The detector is stored on the view model because faceDetectTask reads it through
        // mediaController rather than as a parameter.
        mediaController = if (mode is DetectMode.Baidu) BaiduFaceDetector() else MlkitFaceDetector()
        try {
            // Runs on Main so progressData and bitmapData are set on the main thread; an exception
            // from either child propagates here and is emitted as a failure.
            withContext(Dispatchers.Main) {
                detectRunner(uri, context)
            }
            emit(Result.success(faceBeans))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }
}

private suspend fun DetectViewModel.detectRunner(uri: Uri, context: Context) = coroutineScope {
    val detectDeffer = async {
        withContext(Dispatchers.IO) {
            faceDetectTask(uri, context)
        }
    }
    val animDeffer = async {
        progressAnimation()
    }
    animDeffer.await()
    detectDeffer.await()
}

private suspend fun DetectViewModel.faceDetectTask(uri: Uri, context: Context) {
    // The Uri string is first tried as a plain file path; the content is copied only when nothing
    // exists there.
    var destFile = File(uri.toString())
    if (destFile.exists().not()) {
        //如果源文件不存在，则从资源uri拷贝一份到应用专用目录
        destFile = copyUriToFile(uri, context, PathUtils.getDetectDir(context))!!
    }
    var bitmap = BitmapFactory.decodeFile(destFile.path)
    val degrees = ExifHelper.readDegree(context, destFile.path)//读取图片的角度

    if (degrees != 0) {
        bitmap = ExifHelper.rotate(bitmap, degrees)//调整角度
        destFile = bitmap.saveAs(destFile.parent ?: "")//重新保存用于识别的图片
    }
    // The scaled copy is both the file given to the detector and the source of the crops, so box
    // and crop coordinates share one scale.
    bitmap = bitmap.scaleDown(1200)//识别前压缩图片
    bitmapData.value = bitmap
    bitmap.saveAs(PathUtils.getDetectDir(context)).also { destFile = it }

    val faces = mediaController.detectFaces(destFile)
    val selectBeans = faces.map {
        val left = max(0, it.boundingBox.left)
        val top = max(0, it.boundingBox.top)
        // Clamps the box to the bitmap: with width 1200 and a box from 1100 to 1300, width becomes
        // min(100, 200) = 100, and max(1, …) keeps createBitmap from getting a zero size.
        val widthFix = max(1, min(bitmap.width - left, it.boundingBox.right - left))
        val heightFix = max(1, min(bitmap.height - top, it.boundingBox.bottom - top))
        val faceFile = Bitmap.createBitmap(
            bitmap,
            left,
            top,
            widthFix,
            heightFix
        )
        FaceSelectBean(it, faceFile, false, 4)
    }
    // Earlier results are replaced, not merged.
    faceBeans.clear()
    faceBeans.addAll(selectBeans)
    faceBeans[0].selected = true
    return
}

private suspend fun DetectViewModel.progressAnimation() {
    animateInt(0, 100, duration = 2500) {
        progressData.value = it
    }
}
