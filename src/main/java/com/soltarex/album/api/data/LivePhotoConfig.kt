package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled as a single byte, 1 for enabled and 0 otherwise.
 */
data class LivePhotoConfig (val enableLivePhoto: Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enableLivePhoto) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
