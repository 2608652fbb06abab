package face

import android.graphics.Rect

/**
 * Detected face; age or gender stay null when the detector supplies none.
 */
data class Face(
    val age: Int?,
    val gender: String?,
    val boundingBox: Rect,
    val faceSize: Int = 0
)
