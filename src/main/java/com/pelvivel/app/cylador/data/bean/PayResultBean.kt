/*
 * Gson-mapped payment result: each property takes the JSON key named in its SerializedName
 * annotation, holding the pay order id, amount, channel, status, user id and vip id.
 */
package com.pelvivel.app.cylador.data.bean

import com.google.gson.annotations.SerializedName

data class PayResultBean(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("businessType")
    val businessType: Int,
    @SerializedName("payChannel")
    val payChannel: Int,
    @SerializedName("payOrderId")
    val payOrderId: Long,
    @SerializedName("pkg")
    val pkg: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("vipId")
    val vipId: Int
)
