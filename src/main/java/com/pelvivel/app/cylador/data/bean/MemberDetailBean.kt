/*
 * Holds one record parsed from JSON, with each field bound to its server key through the aliased
 * SerializedName annotation. The class is Parcelable so it can pass between Android components.
 * writeToParcel and CREATOR must list all eleven fields in the same order: one Int, a String, five
 * Ints, two Strings, then two Longs.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class MemberDetailBean(
    @b_2("id") val id: Int,
    @b_2("vipName") val vipName: String,
    @b_2("presentAmount") val presentAmount: Int,
    @b_2("originalAmount") val originalAmount: Int,
    @b_2("expiryTime") val expiryTime: Int,
    @b_2("imageNum") val imageNum: Int,
    @b_2("status") val status: Int,
    @b_2("discount") val discount: String,
    @b_2("activityName") val activityName: String,
    @b_2("createTime") val createTime: Long,
    @b_2("updateTime") val updateTime: Long
): Parcelable {
    companion object CREATOR : Parcelable.Creator<MemberDetailBean> {
        override fun createFromParcel(parcel: Parcel): MemberDetailBean {
            // Each read matches the type and position of the write at the same step; the !! on the
            // three strings throws if the parcel holds null there.
            return MemberDetailBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MemberDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must go at the same position here and in createFromParcel, or every later read
     * misaligns.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(vipName)
        parcel.writeInt(presentAmount)
        parcel.writeInt(originalAmount)
        parcel.writeInt(expiryTime)
        parcel.writeInt(imageNum)
        parcel.writeInt(status)
        parcel.writeString(discount)
        parcel.writeString(activityName)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
    }
}
