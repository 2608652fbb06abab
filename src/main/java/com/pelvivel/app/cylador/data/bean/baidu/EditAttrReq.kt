/*
 * Gson request body for a face attribute edit that sends the image as Base64 by default. Assigning
 * faceLocation also rewrites location, which is serialized as face_location, with FaceLocation
 * converted to a JSON string.
 */
package com.pelvivel.app.cylador.data.bean.baidu

import com.google.gson.annotations.SerializedName as b_2
import util.JsonUtils

data class EditAttrReq(
        val image: String,
        var target: Int,
        @b_2("action_type")
        val actionType: String
) {
    @b_2("face_location")
    var location: String? = null

    var faceLocation: FaceLocation? = null
        set(value) {
            field = value
            // Keep the serialized face location in sync
            location = JsonUtils.toJson(value)
        }

    @b_2("image_type")
    var imageType: String = "BASE64"

    companion object {
        const val EDIT_ATTR_AGE = "V2_AGE"
        const val EDIT_ATTR_GENDER = "V2_GENDER"
    }

}
