/*
 * Holds one media item's id, name, file path, dates, size, duration and type, and carries it
 * across processes as a Parcelable. Identity is the file path alone: equals and hashCode ignore
 * every other field, so two beans with the same path but different ids count as the same item in
 * sets and maps. The parcel layout holds an unused int slot between uri and size that the writer
 * fills with 0 and the reader discards.
 */
package com.soltarex.album.dataloader.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import java.io.File

class MediaBean : Parcelable {

    var id: Long = 0L
    var displayName: String = ""
    @JvmField var path: String = ""
    var dateAdded: Long = 0L
    var dateModified: Long = 0L
    var width: Int = 0
    var height: Int = 0
    var uri: String = ""

    var size: Long = 0L
    var duration: Long = 0L
    var dateTaken: Long = 0L
    var mediaType: Int = 0

    constructor()

    /**
     * The mimeType argument is stored in mediaType.
     */
    constructor(
        mId: Long,
        displayName: String,
        mPath: String,
        dateAdded: Long,
        dateModified: Long,
        width: Int,
        height: Int,
        size: Long,
        duration: Long,
        dateTaken: Long,
        mimeType: Int
    ) {
        this.id = mId
        this.displayName = displayName
        this.dateAdded = dateAdded
        this.dateModified = dateModified
        this.path = mPath
        this.width = width
        this.height = height
        this.uri = Uri.fromFile(File(this.path)).toString()

        this.size = size
        this.duration = duration
        this.dateTaken = dateTaken
        this.mediaType = mimeType
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        displayName = parcel.readString() ?: ""
        dateAdded = parcel.readLong()
        dateModified = parcel.readLong()
        path = parcel.readString() ?: ""
        width = parcel.readInt()
        height = parcel.readInt()
        uri = parcel.readString() ?: ""
        // The slot must still be read to stay aligned with writeToParcel; skipping it would shift
        // size, duration and the rest.
        parcel.readInt() // unused int slot

        size = parcel.readLong()
        duration = parcel.readLong()
        dateTaken = parcel.readLong()
        mediaType = parcel.readInt()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other !is MediaBean) return false
        return this.path == other.path
    }

    /**
     * Based on path only, so it stays consistent with equals.
     */
    override fun hashCode(): Int = 31 + path.hashCode()

    override fun toString(): String = "path: $path"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(displayName)
        dest.writeLong(dateAdded)
        dest.writeLong(dateModified)
        dest.writeString(path)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(uri)
        dest.writeInt(0) // unused int slot, skipped when reading

        dest.writeLong(size)
        dest.writeLong(duration)
        dest.writeLong(dateTaken)
        dest.writeInt(mediaType)
    }

    companion object CREATOR : Parcelable.Creator<MediaBean> {
        override fun createFromParcel(parcel: Parcel): MediaBean = MediaBean(parcel)
        override fun newArray(size: Int): Array<MediaBean?> = arrayOfNulls(size)
    }
}
