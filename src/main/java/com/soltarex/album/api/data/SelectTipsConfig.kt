/*
 * Holds a selection tip's text and whether it dismisses itself, with JSON names set through Gson
 * annotations, and parcels them as a string followed by one byte.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectTipsConfig(
    @SerializedName("content")
    val content: String,
    @SerializedName("auto_dismiss")
    val autoDismiss: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeByte(if (autoDismiss) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SelectTipsConfig> {
        /**
         * A null string reads back as an empty string, and only byte 1 means autoDismiss is true.
         */
        override fun createFromParcel(parcel: Parcel) = SelectTipsConfig(parcel.readString() ?: "", parcel.readByte() == 1.toByte())

        override fun newArray(size: Int): Array<SelectTipsConfig?> = arrayOfNulls(size)
    }
}
