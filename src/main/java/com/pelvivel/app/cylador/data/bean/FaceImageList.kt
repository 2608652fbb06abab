/*
 * Wraps a list of FaceImage entries in a single object.
 */
package com.pelvivel.app.cylador.data.bean

data class FaceImageList(
    val list: List<FaceImage>
)
