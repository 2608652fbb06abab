package com.pelvivel.app.cylador.data.bean.aliyun

import com.google.gson.annotations.SerializedName as b_2

/**
 * 图像分割
 */
data class ImageSegmentRsp(
        @b_2("ImageURL")
        val imageURL:String
)
