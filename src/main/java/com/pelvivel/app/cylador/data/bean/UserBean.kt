/*
 * Carries a user's account and membership fields, filled from JSON by Gson and passed between
 * Android components as a Parcelable. All eight values are strings, written into the parcel and
 * rebuilt in the same sequence.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserBean(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("lastLoginTime")
    var lastLoginTime: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("vipExpireTime")
    var vipExpireTime: String? = null,
    @SerializedName("vipLevel")
    var vipLevel: String? = null,
    @SerializedName("vipTag")
    var vipTag: String = "0",
    @SerializedName("mqUserId")
    var mqUserId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back by position, so
     * any field that is added or moved here must be matched there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(imageUrl)
        out.writeString(lastLoginTime)
        out.writeString(name)
        out.writeString(vipExpireTime)
        out.writeString(vipLevel)
        out.writeString(vipTag)
        out.writeString(mqUserId)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserBean> =
            object : Parcelable.Creator<UserBean> {
                override fun createFromParcel(source: Parcel): UserBean {
                    // The seventh string is vipTag, which is non-null with default "0", so parcels
                    // written by writeToParcel have a value there for the !!.
                    return UserBean(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()!!,
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<UserBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
