/*
 * Parcelable holder of an optional drawable id and an optional image URL; the parcel stores a
 * presence flag before the id, then the URL.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvatarBean(
    val imageDrawable: Int? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AvatarBean> {
        override fun createFromParcel(parcel: Parcel): AvatarBean {
            return AvatarBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AvatarBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: a null id and url "a" write 0 then "a".
        if (imageDrawable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageDrawable)
        }
        dest.writeString(imageUrl)
    }
}
