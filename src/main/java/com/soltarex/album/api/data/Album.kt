/*
 * Holds one album's name, id, source, date and flags, and parcels only some of them; the CREATOR
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.soltarex.album.api.data

import android.os.Parcel
import android.os.Parcelable

class Album: Parcelable {

    companion object CREATOR : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album {
            return Album().apply {
                albumName = parcel.readString() ?: ""
                albumId = parcel.readString() ?: ""
                source = parcel.readString() ?: ""
                dateAdded = parcel.readLong()
                isSelected = parcel.readByte() == 1.toByte()
            }
        }

        override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
    }

    var albumName = ""
    var albumId = ""
    var source = ""
    var dateAdded: Long = 0L
    var coverUrl = ""
    var isSelected = false
    var isFavorite = false
    var isHidden = false

    override fun describeContents() = 0

    /**
     * Writes getSourceName() rather than source, so a copy read back holds the mapped label for
     * XHS; coverUrl, isFavorite and isHidden are not written and come back at their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(albumName)
        parcel.writeString(albumId)
        parcel.writeString(getSourceName())
        parcel.writeLong(dateAdded)
        parcel.writeByte((if (isSelected) 1 else 0).toByte())
    }

    fun getSourceName(): String {
        return when (source) {
            "XHS" -> "小红书"
            else -> source
        }
    }
}
