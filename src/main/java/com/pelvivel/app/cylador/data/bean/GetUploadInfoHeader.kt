/*
 * A single key-value pair, held in GetUploadInfo's header list.
 */
package com.pelvivel.app.cylador.data.bean

data class GetUploadInfoHeader(
    val key: String,
    val value: String
)
