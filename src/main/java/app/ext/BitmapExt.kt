@file:JvmName("BitmapExtensions")

package app.ext

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.exif.ExifInfo
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The Kotlin forms the Kotlin callers use of the picture and file helpers written in Java
 * (BitmapExtKt, UriExtKt, FileTaskUtils, SaveBitmapCoroutine).
 */

/** The bitmap as a JPEG named after its content in [dir]. */
suspend fun Bitmap.saveAs(dir: String): File =
    suspendCoroutineUninterceptedOrReturn { BitmapExtKt.saveAs(this, dir, it) }

@JvmName("saveBitmapAs")
suspend fun saveAs(bitmap: Bitmap, dir: String): File = bitmap.saveAs(dir)

@JvmName("scaleBitmapDown")
fun Bitmap.scaleDown(max: Int): Bitmap = BitmapExtKt.scaleDown(this, max)

fun scaleDown(bitmap: Bitmap, max: Int): Bitmap = BitmapExtKt.scaleDown(bitmap, max)

fun Bitmap.rotate(degree: Int, mirror: Boolean): Bitmap = BitmapExtKt.rotate(this, degree, mirror)

fun Bitmap.toJpegBytes(): ByteArray = BitmapExtKt.toJpegBytes(this)

/** [bitmap] (mutable) with the picture [waterRes] drawn in its bottom-right corner. */
suspend fun addWaterMark(context: Context, waterRes: Int, bitmap: Bitmap): Bitmap =
    AddWaterMarkCoroutine(context, waterRes, bitmap, null).invokeSuspend(Unit) as Bitmap

/** Overwrites this file with the bitmap as a JPEG. */
suspend fun File.saveBitmapCoroutine(bitmap: Bitmap): Any =
    suspendCoroutineUninterceptedOrReturn { SaveBitmapCoroutine(this, bitmap, it).invokeSuspend(Unit) }

/** A copy of the content behind [uri] in [dir], named after the content; null when it can't be read. */
@JvmName("copyToFile")
suspend fun copyUriToFile(uri: Uri, context: Context, dir: String): File? =
    suspendCoroutineUninterceptedOrReturn { UriExtKt.copyUriToFile(uri, context, dir, it) }

@JvmName("copyUriToDir")
suspend fun Uri.copyUriToFile(context: Context, dir: String): File? = copyUriToFile(this, context, dir)

/** The picture in [dir], its longer side at most [width] and turned upright. */
suspend fun File.runFileTask(width: Int, dir: String, isCompressFile: Boolean = false): File =
    suspendCoroutineUninterceptedOrReturn {
        FileTaskUtils.`runFileTask$default`(this, width, dir, isCompressFile, it, 0)
    }

suspend fun mirrorFile(file: File): File = mirror(file)

@JvmName("mirrorThisFile")
suspend fun File.mirrorFile(): File = mirror(this)

/** EXIF orientation and rotation of the pictures the face flows read. */
object BitmapExt {
    fun readDegree(context: Context, path: String): Int = ExifInfo.read(path).rotation

    fun rotate(bitmap: Bitmap, degree: Int): Bitmap = BitmapExtKt.rotate(bitmap, degree, false)
}
