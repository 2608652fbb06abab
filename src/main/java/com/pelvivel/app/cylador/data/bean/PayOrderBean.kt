/*
 * Carries the parameters of a payment order, bound from JSON keys by the aliased SerializedName
 * annotation, and is Parcelable so it can pass between Android components. Every field is a String
 * except payOrderId, a Long that is written and read fifth.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class PayOrderBean(
    @b_2("appId") val appId: String,
    @b_2("extPackage") val extPackage: String,
    @b_2("nonceStr") val nonceStr: String,
    @b_2("partnerId") val partnerId: String,
    @b_2("payOrderId") val payOrderId: Long,
    @b_2("prepayId") val prepayId: String,
    @b_2("sign") val sign: String,
    @b_2("timeStamp") val timeStamp: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PayOrderBean> {
        override fun createFromParcel(parcel: Parcel): PayOrderBean {
            // The fields are non-null Kotlin Strings, so writeToParcel never stores null, and the
            // !! on each read relies on that.
            return PayOrderBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PayOrderBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(extPackage)
        parcel.writeString(nonceStr)
        parcel.writeString(partnerId)
        // writeLong here pairs with readLong at the fifth read; using writeInt would misalign the
        // three strings that follow.
        parcel.writeLong(payOrderId)
        parcel.writeString(prepayId)
        parcel.writeString(sign)
        parcel.writeString(timeStamp)
    }
}
