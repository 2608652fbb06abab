/*
 * Holds one image entry parsed from JSON by Gson, with server keys bound through the aliased
 * SerializedName annotation, plus four fields that have no key annotation. The class is
 * Parcelable: writeToParcel flattens all ten fields in constructor order, and CREATOR rebuilds
 * them in that same order.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ImageDealBean(
    @b_2("backImage") val backImage: String = "",
    @b_2("coverImage") val coverImage: String = "",
    @b_2("foregroundImage") val foregroundImage: String = "",
    @b_2("id") val id: Int = -1,
    @b_2("level") val level: Int = 0,
    @b_2("thumbnail") val thumbnail: String = "",
    val imageColor: Int = 0,
    var isChecked: Boolean = false,
    val isPure: Boolean = false,
    var isCustomBg: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageDealBean> {
        override fun createFromParcel(parcel: Parcel): ImageDealBean {
            // Reads are positional and must match writeToParcel exactly; the !! on each string
            // throws if the parcel holds null there.
            return ImageDealBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageDealBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backImage)
        parcel.writeString(coverImage)
        parcel.writeString(foregroundImage)
        parcel.writeInt(id)
        parcel.writeInt(level)
        parcel.writeString(thumbnail)
        parcel.writeInt(imageColor)
        // Booleans travel as 1 or 0, so true writes 1 and reads back as 1 != 0, giving true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isPure) 1 else 0)
        parcel.writeInt(if (isCustomBg) 1 else 0)
    }
}
