/*
 * Turns a Uri into a local image file, copying it when the Uri string is not an existing path, and
 * rotates and re-saves it when it has a non-zero stored rotation. It then detects faces and crops
 * each one from the bitmap into a FaceSelectBean, replacing the contents of faces. Finally it
 * copies the source into the original directory, records that path in the user table and reports
 * it through resultPath.
 */
package app.ralvefen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.ext.BitmapExt
import util.PathUtils
import app.ext.copyUriToFile
import app.ext.saveAs
import com.pelvivel.app.cylador.CylaDorApp
import com.pelvivel.app.cylador.data.db.DB
import face.Face
import java.io.File
import kotlin.math.max
import kotlin.math.min

suspend fun FaceSelectViewModel.detectFaceFileInner(src: Uri, context: Context, resultPath: ((String) -> Unit)?) {
    var srcFile = File(src.toString())
    srcFile = if (srcFile.exists().not()) {
        src.copyUriToFile(context, PathUtils.getCopyDir(context))!!
    } else {
        srcFile
    }

    var srcBitmap = BitmapFactory.decodeFile(srcFile.path)
    // 读取图片旋转角度, 不为0时旋转后重新保存
    val degree = BitmapExt.readDegree(context, srcFile.path)
    if (degree != 0) {
        srcBitmap = BitmapExt.rotate(srcBitmap, degree)
        srcFile = srcBitmap.saveAs(srcFile.parent ?: "")
    }

    val faceResult: List<Face> = faceDetector.detectFaces(srcFile)

    // 计算出每个人脸和以及位图
    val faceList = faceResult.map {
        val pos = it.boundingBox

        val left = max(0, pos.left)
        val top = max(0, pos.top)
        // Clamps the crop so it never runs past the bitmap's edge; e.g. width 100, left 80, right
        // 130 gives min(20, 50) = 20.
        val width = min(srcBitmap.width - left, pos.right - left)
        val height = min(srcBitmap.height - top, pos.bottom - top)

        FaceSelectBean(
            it, Bitmap.createBitmap(
                srcBitmap, left, top,
                width, height
            )
        )
    }

    faces.clear()
    faces.addAll(faceList)
    // 默认选择第一个人脸
    faces[0].selected = true

    val file2 = File(PathUtils.getOriginalDir(CylaDorApp.getInstance()), srcFile.name)
    // 已存在则不再覆盖
    if (!file2.exists()) {
        // Copying happens only when no file of that name exists.
        srcFile.copyTo(file2, overwrite = false)
    }
    DB.instance.getUserDao().updateSource(file2.path, null, null, null)
    resultPath?.invoke( file2.path)
}
