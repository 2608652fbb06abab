/*
 * Holds an env string, an optional list of ImageBean items and an optional total. Gson fills it,
 * and it is parcelled with presence flags so that null fields survive the round trip.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TagSourceData(

    @SerializedName("env")
    val env: String? = null,

    @SerializedName("lists")
    val lists: MutableList<ImageBean>? = null,

    @SerializedName("total")
    val total: Int? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(env)
        // A 0 flag marks a null list. Otherwise a 1, the count and each item follow, so an empty
        // list is written as 1, 0 and read back as empty rather than null.
        if (lists == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(lists.size)
            for (item in lists) {
                item.writeToParcel(dest, flags)
            }
        }
        // total uses the same flag scheme: a null total writes only 0, while a total of 5 writes 1
        // and then 5.
        if (total == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(total)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagSourceData> {
        override fun createFromParcel(source: Parcel): TagSourceData {
            val env = source.readString()
            val hasLists = source.readInt()
            val lists = if (hasLists == 0) {
                null
            } else {
                val count = source.readInt()
                ArrayList<ImageBean>(count).apply {
                    repeat(count) {
                        add(ImageBean.CREATOR.createFromParcel(source))
                    }
                }
            }
            // Any nonzero flag means a total follows. Reads must keep the write order: env first,
            // then the list block, then total.
            val total = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            return TagSourceData(env, lists, total)
        }
        override fun newArray(size: Int): Array<TagSourceData?> {
            return arrayOfNulls<TagSourceData>(size)
        }

    }

}
