/*
 * Face detection request body that sends a Base64 image, with face_field fixed to gender and
 * max_face_num to 10.
 */
package com.pelvivel.app.cylador.data.bean.baidu

import com.google.gson.annotations.SerializedName as b_2

data class FaceDetectReq(
        val image: String
) {

    @b_2("image_type")
    var imageType: String = "BASE64"
    @b_2("face_field")
    val faceField: String = "gender"
    @b_2("max_face_num")
    val maxFaceNum: Int = 10


}
