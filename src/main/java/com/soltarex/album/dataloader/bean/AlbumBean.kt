/*
 * Holds one album's id, cover path, display name, item count and flags, reads it from a media
 * cursor, and passes it between components as a Parcelable. writeToParcel and CREATOR must keep
 * the same field order. Only six fields cross the parcel, so isVideoAlbum and isFavoriteAlbum come
 * back as false after a round trip. A display name equal to the literal "XHS" is swapped for a
 * fixed label both in toString and when written to a parcel.
 */
package com.soltarex.album.dataloader.bean

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

class AlbumBean : Parcelable {
    @JvmField var mId: String = ""
    var coverPath: String = ""
    var displayName: String = ""
    var count: Long = 0
    var onlyShowImg: Boolean = false
    var isVideoAlbum: Boolean = false
    var isFavoriteAlbum: Boolean = false
    var extraInfo: String = ""

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "AlbumBean(mId='$mId', coverPath='$coverPath', displayName='${if (displayName == "XHS") "小红书" else displayName}', count=$count, onlyShowImg=$onlyShowImg, isVideoAlbum=$isVideoAlbum, isFavoriteAlbum=$isFavoriteAlbum), extraInfo=$extraInfo"
    }

    /**
     * Writes mId, coverPath, displayName, count, onlyShowImg and extraInfo in the exact order
     * createFromParcel reads them; changing one side alone shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mId)
        dest.writeString(coverPath)
        dest.writeString(if (displayName == "XHS") "小红书" else displayName)
        dest.writeLong(count)
        dest.writeByte(if (onlyShowImg) 1.toByte() else 0.toByte())
        dest.writeString(extraInfo)
    }

    companion object CREATOR : Parcelable.Creator<AlbumBean> {
        override fun createFromParcel(source: Parcel): AlbumBean {
            val album = AlbumBean()
            album.mId = source.readString() ?: ""
            album.coverPath = source.readString() ?: ""
            album.displayName = source.readString() ?: ""
            album.count = source.readLong()
            // Only a byte of 1 gives true; any other value reads as false.
            album.onlyShowImg = source.readByte().toInt() == 1
            album.extraInfo = source.readString() ?: ""
            return album
        }

        override fun newArray(size: Int): Array<AlbumBean?> = arrayOfNulls(size)
    }

    object AlbumCursorReader {

        @JvmStatic
        fun fromCursor(cursor: Cursor): AlbumBean {
            val bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)

            val mId = if (bucketIdIndex >= 0 &&
                cursor.getType(bucketIdIndex) == Cursor.FIELD_TYPE_STRING &&
                cursor.getString(bucketIdIndex) != null
            ) {
                cursor.getString(bucketIdIndex)
            } else ""

            val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)

            val coverPath = if (dataIndex >= 0 &&
                cursor.getType(dataIndex) == Cursor.FIELD_TYPE_STRING &&
                cursor.getString(dataIndex) != null
            ) {
                cursor.getString(dataIndex)
            } else ""

            val displayNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

            val displayName = if (displayNameIndex >= 0 &&
                cursor.getType(displayNameIndex) == Cursor.FIELD_TYPE_STRING &&
                cursor.getString(displayNameIndex) != null
            ) {
                cursor.getString(displayNameIndex)
            } else ""

            val countIndex = cursor.getColumnIndex("count")
            val count = if (countIndex >= 0) cursor.getLong(countIndex) else 0L

            val extraIndex = cursor.getColumnIndex("extra_info")
            val extra = if (extraIndex >= 0 &&
                cursor.getType(extraIndex) == Cursor.FIELD_TYPE_STRING &&
                cursor.getString(extraIndex) != null) {
                cursor.getString(extraIndex)
            } else ""

            // onlyShowImg, isVideoAlbum and isFavoriteAlbum are not read from the cursor and keep
            // their default false.
            return AlbumBean().apply {
                this.mId = mId
                this.coverPath = coverPath
                this.displayName = displayName
                this.count = count
                this.extraInfo = extra
            }
        }

    }
}
