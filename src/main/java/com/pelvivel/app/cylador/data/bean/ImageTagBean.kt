/*
 * Pairs an integer id with a name string, with no Parcelable support or JSON key annotations.
 */
package com.pelvivel.app.cylador.data.bean

data class ImageTagBean(
    val id: Int,
    val name: String
)
