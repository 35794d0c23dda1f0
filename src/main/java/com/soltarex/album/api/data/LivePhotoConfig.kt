/*
 * Parcels one flag that turns live photos on, as a single byte.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

data class LivePhotoConfig (val enableLivePhoto: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enableLivePhoto) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivePhotoConfig> {
        /**
         * Only a byte of exactly 1 reads as true; the writer emits only 1 or 0.
         */
        override fun createFromParcel(parcel: Parcel) = LivePhotoConfig(parcel.readByte() == 1.toByte())

        override fun newArray(size: Int): Array<LivePhotoConfig?> = arrayOfNulls(size)
    }
}
