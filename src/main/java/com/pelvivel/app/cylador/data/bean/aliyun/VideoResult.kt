/*
 * Holds a single video URL string, with no serialized-name mapping.
 */
package com.pelvivel.app.cylador.data.bean.aliyun

data class VideoResult(val videoUrl:String)
