/*
 * Decodes an image file to a bitmap on the IO dispatcher, reads its EXIF rotation and passes both
 * to rotate. compress first runs the bitmap through scaleDown with maxSize and writes the result
 * to outFilePath. mirror always mirrors and overwrites the source file.
 */
package app.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.exif.ExifInfo
import java.io.File

suspend fun compress(sourceFile: File,maxSize: Int,mirror: Boolean,outFilePath: String): File = withContext(Dispatchers.IO) {
    val exifBefore = ExifInfo.read(sourceFile.path)
    val bitmap: Bitmap = BitmapFactory.decodeFile(sourceFile.path)
    var compressedBitmap = scaleDown(
        bitmap,
        maxSize
    )
    compressedBitmap = compressedBitmap.rotate(exifBefore.rotation,mirror)
    compressedBitmap.saveAs(outFilePath)
}

suspend fun mirror(sourceFile: File): File = withContext(Dispatchers.IO) {
    val exifBefore = ExifInfo.read(sourceFile.path)
    val bitmap: Bitmap = BitmapFactory.decodeFile(sourceFile.path)
    var compressedBitmap = bitmap.rotate(exifBefore.rotation,true)
    sourceFile.saveBitmapCoroutine(compressedBitmap)
    sourceFile
}
