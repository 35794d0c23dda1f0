/*
 * Parcels a single capture flag as one byte.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

data class CaptureConfig(@JvmField val needCapture: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (needCapture) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptureConfig> {
        override fun createFromParcel(parcel: Parcel): CaptureConfig {
            // Any nonzero byte reads as true, so the 1 or 0 written above survives the round trip.
            return CaptureConfig(parcel.readByte() != 0.toByte())
        }

        override fun newArray(size: Int): Array<CaptureConfig?> {
            return arrayOfNulls(size)
        }
    }
}
