/*
 * Maps a JSON user object through Gson, where avatar and name may be absent.
 */
package com.pelvivel.app.cylador.data.bean

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("login")
    val login : String,
    @SerializedName("avatar_url")
    val avatarUrl : String?,
    @SerializedName("name")
    val name : String?,
)
