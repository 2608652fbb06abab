/*
 * Parcelable box of five floats: left, top, width, height and rotation. It lets a face position be
 * written to a Parcel and rebuilt from it.
 */
package com.pelvivel.app.cylador.data.bean.baidu

import android.os.Parcel
import android.os.Parcelable

data class FaceLocation(
        val left: Float,
        val top: Float,
        val width: Float,
        val height: Float,
        val rotation: Float
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * changing one order without the other shifts values, for example width would land in top.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(left)
        out.writeFloat(top)
        out.writeFloat(width)
        out.writeFloat(height)
        out.writeFloat(rotation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaceLocation> = object : Parcelable.Creator<FaceLocation> {
            // Reads the five floats in writeToParcel order, which is also the constructor's
            // parameter order.
            override fun createFromParcel(parcel: Parcel): FaceLocation {
                return FaceLocation(
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat()
                )
            }


            override fun newArray(size: Int): Array<FaceLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
