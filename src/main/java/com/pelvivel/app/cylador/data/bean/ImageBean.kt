/*
 * Carries one image or banner item that Gson fills from JSON and that Android passes between
 * components through a Parcel. `writeToParcel` writes every constructor field in declaration
 * order, and `CREATOR.createFromParcel` reads them back positionally in that same order. Any field
 * added, removed or reordered must therefore change in both places at once. Nullable numbers and
 * the tag use a 0/1 presence flag, while strings are written directly.
 */
package com.pelvivel.app.cylador.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The `id` property takes its value from either the "id" or the "sourceId" JSON key.
 */
data class ImageBean(
    val imageDrawable: Int? = null,
    var isSelect: Boolean = false,
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("dateSourceId") val dateSourceId: Int? = null,
    @SerializedName("h5") val h5: String = "",
    @SerializedName(value = "id", alternate = ["sourceId"]) val id: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("coverImage") var coverImage: String? = null,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("sort") val sort: Int? = null,
    @SerializedName("useNum") val useNum: Int? = null,
    @SerializedName("playCount") val playCount: Int = 0,
    @SerializedName("categoryType") val categoryType: Int? = null,
    @SerializedName("bannerUrl") val bannerUrl: String = "",
    @SerializedName("colorValue") val colorValue: String = "#00000000",
    @SerializedName("url") val url: String? = null,
    var tag: TagBean? = null,
    var modifyTime: Long = 0,
    //banner信息
    @SerializedName("bannerType") val bannerType: Int = 0,
    @SerializedName("tagId") val tagId: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (imageDrawable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageDrawable)
        }
        // A Boolean is stored as 1 or 0 and restored with `!= 0`, so any nonzero value reads back
        // as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        if (dateSourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dateSourceId)
        }
        // `h5`, `bannerUrl` and `colorValue` are non-null, so `createFromParcel` asserts them with
        // `!!`; the nullable strings (`id`, `imageUrl`, `coverImage`, `url`) are read back as they
        // are.
        parcel.writeString(h5)
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(coverImage)
        parcel.writeInt(level)
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        if (useNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(useNum)
        }
        parcel.writeInt(playCount)
        if (categoryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryType)
        }
        parcel.writeString(bannerUrl)
        parcel.writeString(colorValue)
        parcel.writeString(url)
        // `tag` is a mutable property, so it is copied into a local to allow the null check to
        // smart-cast.
        val tag = this.tag
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The tag's fields are written inline after the flag, so reading must call
            // `TagBean.CREATOR` directly at this same position.
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeLong(modifyTime)
        parcel.writeInt(bannerType)
        parcel.writeInt(tagId)
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        /**
         * Kotlin evaluates the arguments left to right, so each `readInt` or `readString` consumes
         * the next value in write order. For example, a flag of 1 followed by 7 yields
         * `imageDrawable` 7, while a flag of 0 yields null and skips the second read.
         */
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) TagBean.CREATOR.createFromParcel(parcel) else null,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
