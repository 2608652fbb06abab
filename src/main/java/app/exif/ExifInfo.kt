package app.exif

import androidx.exifinterface.media.ExifInterface

/**
 * What the picture flows read from a photo's EXIF: how far it must be turned to stand upright.
 */
class ExifInfo(val rotation: Int) {
    companion object {
        @JvmStatic
        fun read(path: String): ExifInfo = ExifInfo(ExifInterface(path).rotationDegrees)
    }
}
