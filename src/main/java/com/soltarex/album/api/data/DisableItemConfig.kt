/*
 * Parcels whether items are enabled and the toast text shown on click, with a shared default of
 * enabled and no toast.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

data class DisableItemConfig(
    @JvmField val enable: Boolean = true,
    @JvmField val disableClickToast: String = "")
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeString(disableClickToast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val DEFAULT = DisableItemConfig()

        /**
         * Exposed as a static field so the platform can find the creator; it reads the flag byte
         * and then the string, and turns a null string into empty.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DisableItemConfig> = object : Parcelable.Creator<DisableItemConfig> {
            override fun createFromParcel(parcel: Parcel) = DisableItemConfig(parcel.readByte() == 1.toByte(), parcel.readString() ?: "")

            override fun newArray(size: Int): Array<DisableItemConfig?> = arrayOfNulls(size)
        }
    }

}
