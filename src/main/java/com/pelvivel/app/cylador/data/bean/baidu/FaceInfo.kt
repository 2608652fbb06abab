/*
 * One detected face with its token, FaceLocation box, Gender and Float detection probability.
 */
package com.pelvivel.app.cylador.data.bean.baidu

import com.google.gson.annotations.SerializedName as b_2

data class FaceInfo(
        @b_2("face_token")
        val faceToken: String,
        val location: FaceLocation,
        val gender: Gender,
        @b_2("face_probability")
        val faceProbability: Float
)
