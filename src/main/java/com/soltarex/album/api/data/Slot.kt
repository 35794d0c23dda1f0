/*
 * Describes one slot by id, optional tip and duration, mapped from JSON through Gson names and
 * parcelled as string, nullable string and int in that order.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 插槽
 */
data class Slot(
    @SerializedName("unique_id")
    val uniqueId: String ,
    @SerializedName("tip")
    val tip: String? ,
    @SerializedName("duration")
    private val duration: Int ,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(tip)
        parcel.writeInt(duration)
    }

    companion object CREATOR : Parcelable.Creator<Slot> {
        /**
         * A null uniqueId reads back as an empty string, while tip stays nullable.
         */
        override fun createFromParcel(parcel: Parcel) = Slot(parcel.readString() ?: "", parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<Slot?> = arrayOfNulls(size)
    }
}
