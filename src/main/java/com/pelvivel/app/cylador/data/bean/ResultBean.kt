/*
 * Carries a list of ImageBean items with the maxSaveSize and nowSaveSize counts. Gson reads it
 * from JSON, and it passes between Android components as a Parcelable.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultBean(
    @SerializedName("maxSaveSize")
    val maxSaveSize: Int,
    @SerializedName("nowSaveSize")
    val nowSaveSize: Int,
    @SerializedName("list")
    val list: List<ImageBean>
) : Parcelable {

    /**
     * Writes the two counts, then the list size, then each item through its own writeToParcel.
     * createFromParcel reads in the same order, so a two-item list is stored as max, now, 2, item,
     * item.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(maxSaveSize)
        parcel.writeInt(nowSaveSize)
        val listSize = list.size
        parcel.writeInt(listSize)
        list.forEach {
            it.writeToParcel(parcel, p1)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultBean> {
        override fun createFromParcel(parcel: Parcel): ResultBean {
            val maxSaveSize = parcel.readInt()
            val nowSaveSize = parcel.readInt()
            // The list size is written before its items
            val listSize = parcel.readInt()
            // The list is presized to listSize, and a size of zero gives an empty list, not null.
            val list = ArrayList<ImageBean>(listSize)
            for (index in 0 until listSize) {
                list.add(ImageBean.CREATOR.createFromParcel(parcel))
            }
            return ResultBean(maxSaveSize, nowSaveSize, list)
        }

        override fun newArray(size: Int): Array<ResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
