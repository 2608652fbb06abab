package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/**
 * The orientation a photo's EXIF data records, and turning a bitmap upright by it.
 */
object BitmapUtils {
    /** Degrees the stored picture is turned by (0, 90, 180 or 270); 0 without a stream or EXIF. */
    @JvmStatic
    fun readDegree(stream: InputStream?): Int {
        if (stream == null) return 0
        return try {
            degreeOf(ExifInterface(stream))
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun readDegree(context: Context, path: String): Int = readFileDegree(context, path)

    @JvmStatic
    fun readFileDegree(context: Context, path: String): Int = try {
        degreeOf(ExifInterface(path))
    } catch (e: Exception) {
        0
    }

    @JvmStatic
    fun rotate(bitmap: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix().apply { postRotate(degree.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun degreeOf(exif: ExifInterface): Int =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
}
