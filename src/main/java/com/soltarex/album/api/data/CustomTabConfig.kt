/*
 * Wraps an optional list of tab type numbers and parcels it behind a presence byte, so null and
 * empty stay distinct.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

data class CustomTabConfig(val typeList: ArrayList<Int>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = typeList
        // A null list writes only 0; an empty list writes 1 and then an empty list, and it reads
        // back as an empty list rather than null.
        parcel.writeByte(if (list == null) 0 else 1)
        if (list != null) {
            parcel.writeList(list)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomTabConfig> {
        override fun createFromParcel(parcel: Parcel): CustomTabConfig {
            val list = if (parcel.readByte() == 1.toByte()) ArrayList<Int>().also { parcel.readList(it, Int::class.java.classLoader) } else null
            return CustomTabConfig(list)
        }

        override fun newArray(size: Int): Array<CustomTabConfig?> = arrayOfNulls(size)
    }
}
