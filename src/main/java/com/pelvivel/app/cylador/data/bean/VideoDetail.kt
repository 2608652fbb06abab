/*
 * Describes one video by id, URLs, cover image and level, and passes between Android components as
 * a Parcelable.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoDetail(
    val id: Long,
    val videoUrl: String,
    val video: String?,
    val coverImage: String,
    val level: Int,
) : Parcelable {

    /**
     * The order of these writes must match the reads by position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(videoUrl)
        parcel.writeString(video)
        parcel.writeString(coverImage)
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDetail> {
        override fun createFromParcel(parcel: Parcel): VideoDetail {
            // videoUrl and coverImage are non-null properties, so a parcel written by this class
            // never holds null for them and both !! hold.
            return VideoDetail(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
