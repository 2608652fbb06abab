/*
 * Describes a stored item by path, modification time, type and source level, with a marker flag
 * and an id. It is read by Gson and passed between components as a Parcelable.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkerBean(
    @SerializedName("path")
    var path: String,
    @SerializedName("modifyTime")
    val modifyTime: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("sourceLevel")
    val sourceLevel: Int = 0,
    @SerializedName("isShowMarker")
    var isShowMarker: Boolean = true,
    var id: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(modifyTime)
        parcel.writeInt(type)
        parcel.writeInt(sourceLevel)
        // The flag is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isShowMarker) 1 else 0)
        parcel.writeInt(id)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android
     * requires for a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<WorkerBean> {
        override fun createFromParcel(parcel: Parcel): WorkerBean {
            return WorkerBean(
                parcel.readString()!!, parcel.readLong(), parcel.readInt(), parcel.readInt(),
                parcel.readInt() != 0, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WorkerBean?> {
            return arrayOfNulls(size)
        }

    }
}
