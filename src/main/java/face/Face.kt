package face

import android.graphics.Rect

/**
 * Detected face; age or gender stay null when the detector supplies none.
 */
data class Face(
    @JvmField
    val age: Int?,
    @JvmField
    val gender: String?,
    @JvmField
    val boundingBox: Rect,
    @JvmField
    var faceSize: Int = 0
) {
    /** Where the selected face's picture was saved. */
    @JvmField
    var imagePath: String? = null
}
