/*
 * Parcelable value for a capture result: an optional file path and pixel size. The path is null
 * and the sizes are 0 when they are not set.
 */
package com.soltarex.album.select.core

import android.os.Parcel
import android.os.Parcelable

data class CaptureResult(
    val path: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CaptureResult> {
        /**
         * Reads the fields in the order writeToParcel writes them: path, width, height. Changing
         * one order without the other swaps or corrupts the fields.
         */
        override fun createFromParcel(parcel: Parcel) = CaptureResult(parcel.readString(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<CaptureResult?> = arrayOfNulls(size)
    }
}
