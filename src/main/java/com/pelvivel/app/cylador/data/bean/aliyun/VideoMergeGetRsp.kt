/*
 * Gson model of a job poll reply with Status, JobId and a nullable Result string.
 */
package com.pelvivel.app.cylador.data.bean.aliyun

import com.google.gson.annotations.SerializedName as b_2

data class VideoMergeGetRsp(
        @b_2("Status")
        val status:String,
        @b_2("JobId")
        val jobId:String,
        @b_2("Result")
        val result:String?
)
