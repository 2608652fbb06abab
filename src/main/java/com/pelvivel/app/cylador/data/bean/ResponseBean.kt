/*
 * Generic envelope for server replies: Gson fills message from either the msg key or the message
 * key, and result holds the typed payload.
 */
package com.pelvivel.app.cylador.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseBean<T>(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg", alternate = ["message"])
    val message: String? = null,
    @SerializedName("result")
    var result: T
) : Serializable
