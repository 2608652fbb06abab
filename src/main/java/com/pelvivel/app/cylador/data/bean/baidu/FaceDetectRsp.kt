/*
 * Gson model of a detection reply with a face count and a FaceInfo entry for each face.
 */
package com.pelvivel.app.cylador.data.bean.baidu

import com.google.gson.annotations.SerializedName as b_2

data class FaceDetectRsp(
        @b_2("face_num")
        val faceNum: Int,
        @b_2("face_list")
        val faceList: List<FaceInfo>
)
