/*
 * Holds resource path strings that Gson reads from the JSON keys in the annotations, plus an id
 * with no annotation, and passes them between Android components as a Parcelable.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResourceBean(

    @SerializedName("sourcePath")
    var sourcePath: String = "",

    @SerializedName("faceFusion")
    var faceFusion: String = "",

    @SerializedName("faceMatting")
    var faceMatting: String = "",

    @SerializedName("faceEffects")
    var faceEffects: String = "",

    @SerializedName("compressOriginalMatt")
    var compressOriginalMatt: String = "",

    var id : Int = 0

): Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Writes the five strings and then the id. createFromParcel must read them back in exactly
     * this order, because a Parcel keeps no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourcePath)
        dest.writeString(faceFusion)
        dest.writeString(faceMatting)
        dest.writeString(faceEffects)
        dest.writeString(compressOriginalMatt)
        dest.writeInt(id)

    }


    companion object CREATOR : Parcelable.Creator<ResourceBean> {
        override fun createFromParcel(source: Parcel): ResourceBean {
            // Each readString result is forced non-null with !!, which matches writeToParcel
            // because it only writes the non-null properties.
            return ResourceBean(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readInt()
            )
        }
        override fun newArray(size: Int): Array<ResourceBean?> {
            return arrayOfNulls<ResourceBean>(size)
        }

    }


}
