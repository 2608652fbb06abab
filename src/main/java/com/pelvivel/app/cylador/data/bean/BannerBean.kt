/*
 * Parcelable holder of an env string, an optional ImageBean list and an optional total;
 * writeToParcel and CREATOR exchange fields in the same order, using a 0/1 flag to mark each
 * nullable list or number.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerBean(
    @SerializedName("env")
    val env: String?,
    @SerializedName("lists")
    val lists: List<ImageBean>?,
    @SerializedName("total")
    val total: Int?
) :Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(env)
        // List layout is flag 1, element count, then each ImageBean written inline; two images
        // give 1, 2, image, image.
        if (lists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lists.size)
            for (imageBean in lists) {
                imageBean.writeToParcel(parcel,flags)
            }
        }

        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<BannerBean>{
        override fun createFromParcel(parcel: Parcel): BannerBean {
            val env = parcel.readString()
            var lists : ArrayList<ImageBean>? = null
            val listFlag = parcel.readInt()
            if (listFlag == 0){
                lists = null
            } else {
                // Each element is parsed inline by ImageBean.CREATOR, so it must read exactly what
                // ImageBean.writeToParcel wrote.
                val size = parcel.readInt()
                 lists = ArrayList(size)
                // A count of zero gives an empty range, so an empty list comes back as an empty
                // list rather than null.
                for (i in 1..size) {
                    val image = ImageBean.CREATOR.createFromParcel(parcel)
                    lists.add(image)
                }
            }

            var total: Int? = null
            val totalFlag = parcel.readInt()
            if (totalFlag == 0){
                total = null
            } else {
                total = parcel.readInt()
            }
            return BannerBean(env,lists,total)

        }

        override fun newArray(size: Int): Array<BannerBean?> {
            return arrayOfNulls(size)
        }

    }
}
