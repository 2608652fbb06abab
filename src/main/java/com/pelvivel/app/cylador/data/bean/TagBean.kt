/*
 * A tag with an id and an optional name, mapped from JSON by Gson and parcelled as a long followed
 * by a nullable string.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TagBean(

    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    val name: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TagBean> {
        override fun createFromParcel(source: Parcel): TagBean {
            // Reads the long before the string, as writeToParcel writes them. name stays nullable,
            // so a null name comes back as null.
            return TagBean(source.readLong(), source.readString())
        }
        override fun newArray(size: Int): Array<TagBean?> {
            return arrayOfNulls<TagBean>(size)
        }

    }
}
