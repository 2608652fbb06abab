/*
 * Face image entry; select is mutable so its selection can toggle in place.
 */
package com.pelvivel.app.cylador.data.bean

data class FaceImage(
    val id: String,
    val imageUrl: String,
    var select: Boolean = false
)
