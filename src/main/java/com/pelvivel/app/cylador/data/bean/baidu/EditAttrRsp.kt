/*
 * Reply holding a Base64 image string. decodeBase64Image throws on an empty or null image and
 * otherwise decodes with NO_WRAP.
 */
package com.pelvivel.app.cylador.data.bean.baidu

import android.text.TextUtils
import android.util.Base64

data class EditAttrRsp(
        val image: String
) {
    @Throws(Exception::class)
    fun decodeBase64Image(): ByteArray {
        if (TextUtils.isEmpty(image)) {
            throw Exception("image is null or empty!")
        }
        return Base64.decode(image, Base64.NO_WRAP)
    }

}
