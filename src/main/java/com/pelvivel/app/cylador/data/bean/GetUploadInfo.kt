/*
 * Groups a URL, storage type, object name, header pairs and play URL.
 */
package com.pelvivel.app.cylador.data.bean

data class GetUploadInfo(
    val url: String,
    val storageType: String,
    val objectName: String,
    val header: List<GetUploadInfoHeader>,
    val playUrl: String
)
