/*
 * Generic Gson envelope pairing a reply's RequestId with its typed Data payload.
 */
package com.pelvivel.app.cylador.data.bean.aliyun

import com.google.gson.annotations.SerializedName as b_2

data class AliyunResult<T>(
        @b_2("RequestId")
        val requestId: String,
        @b_2("Data")
        val data: T
)
