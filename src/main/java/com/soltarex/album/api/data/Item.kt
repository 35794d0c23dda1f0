/*
 * Represents one media entry with its file metadata, selection flags and tags, and implements
 * MediaMetadata so size, orientation, date and path can be read through that interface. Assigning
 * path recomputes the type flags, so each path write, including those in the parcel reader and in
 * duplicate, refreshes them. Only some fields are parcelled or copied by duplicate; the rest come
 * back at their defaults. A FileCompat is built from path and uri on first use and then kept.
 */
package com.soltarex.album.api.data

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.lorvodex.utils.XYUtilsCenter

import device.HardwareMonitor

import kotlin.properties.Delegates

import app.media3.MediaMetadata
import app.media3.RenderColorSpace

import app.ui2.MediaTypes

open class Item : Parcelable, MediaMetadata {

    companion object CREATOR : Parcelable.Creator<Item> {
        /**
         * Fields are read in the exact order writeToParcel writes them; id, tags, remark, isVideo,
         * enabled, isMarked and isValid are not in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): Item {
            return Item().apply {
                dateAdded = parcel.readLong()
                mediaType = parcel.readInt()
                displayName = parcel.readString() ?: ""
                size = parcel.readLong()
                duration = parcel.readLong()
                path = parcel.readString() ?: ""
                width = parcel.readInt()
                height = parcel.readInt()
                cropPath = parcel.readString() ?: ""
                cropUri = parcel.readString() ?: ""
                // A null or unparsable Uri string becomes Uri.EMPTY instead of failing the whole
                // read.
                uri = parcel.readString()?.let { uri ->
                    kotlin.runCatching {
                        Uri.parse(uri)
                    }.getOrDefault(Uri.EMPTY)
                } ?: Uri.EMPTY
                createTime = parcel.readLong()
                updateTime = parcel.readLong()
                orientation = parcel.readInt()
                albumName = parcel.readString() ?: ""
            }
        }

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }

    @JvmField var dateAdded: Long = 0L
    /** MediaStore row id (0 when the item has none). */
    @JvmField var id: Long = 0L
    var uri: Uri = Uri.EMPTY
    var mediaType = 0
    private var displayName = ""

    /**
     * Runs after every assignment, including the one made during parcel reading; isGif compares
     * ignoring case while isImageFile does not, so a MIME type of IMAGE/GIF would set only isGif.
     */
    var path: String by Delegates.observable("") { _, _, newValue ->
        // 设置path时，判断当前图片格式
        isImage = MediaTypes.isVideo(newValue)
        isImageFile = MediaTypes.getMimeType(newValue)?.startsWith("image/")?:false
        isGif = MediaTypes.getMimeType(newValue)?.startsWith("image/gif", true)?:false
    }
    @JvmField var size: Long = 0L
    var duration: Long = 0L
    var width = 0
    var height = 0

    private var cropPath = ""
    private var cropUri: String = ""

    var createTime: Long = 0L
    private var updateTime: Long = 0L
    @JvmField var orientation = 0

    var tags: List<Int> = emptyList()
    var remark: String = ""

    var albumName = ""
    var isImage = false
    var isImageFile = false
    var isGif = false
    @JvmField var isVideo = false
    var enabled = true
    /** Marked items are left out of the selection when the page config filters them. */
    var isMarked = false

    @JvmField val cachedPath = ""
    // 是否有效数据
    var isValid = true

    val colorSpace = RenderColorSpace.SRGB
    override fun getSize(): Long = size

    /**
     * isImage is tested first, so an item with both flags set reports 1, and an item with neither
     * flag reports 0.
     */
    override fun getOrientation(): Int = when{
        isImage -> 1
        isVideo -> 2
        else -> 0
    }

    override fun getDateAdded(): Long = dateAdded

    /**
     * Captures path and uri at first access; later changes to either do not reach the cached
     * FileCompat.
     */
    private val fileCompatLazy = lazy {
        FileCompat(
            path,
            uri
        )
    }

    override fun describeContents() = 0

    /**
     * Copies tags by reference, so both items share the same list; id, remark, isMarked and
     * isValid are not copied.
     */
    fun duplicate(): Item {
        return Item().apply {
            dateAdded = this@Item.dateAdded
            uri = this@Item.uri
            mediaType = this@Item.mediaType
            displayName = this@Item.displayName
            path = this@Item.path
            size = this@Item.size
            duration = this@Item.duration
            width = this@Item.width
            height = this@Item.height
            cropPath = this@Item.cropPath
            cropUri = this@Item.cropUri
            tags = this@Item.tags
            isVideo = this@Item.isVideo
            enabled = this@Item.enabled
            createTime = this@Item.createTime
            updateTime = this@Item.updateTime
            orientation = this@Item.orientation
            albumName = this@Item.albumName
        }
    }

    /**
     * Matches on displayName, path and size; hashCode uses path alone, which equal items always
     * share, so hashing stays consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Item) {
            return false
        }
        return (displayName == other.displayName
                && path == other.path
                && size == other.size)
    }

    fun getFileCompat() = fileCompatLazy.value

    /**
     * Falls back to path whenever cachedPath is empty.
     */
    override fun getFilePath() = if (cachedPath.isEmpty()) path else cachedPath

    /**
     *  读取视频的duration, 如果设置过则以设置过的为准
     */
    fun readDurationFromMetadata(): Long {
        // A stored positive duration wins; otherwise the value is read from the content Uri only
        // on devices whose level value exceeds 3. The result is returned without being stored, so
        // each call reads it again.
        if (duration > 0) return duration
        var duration = 0L
        val app = XYUtilsCenter.getApplication()
        val contentUri = getFileCompat().parsedContentUri()
        if (HardwareMonitor.getDeviceInfo(XYUtilsCenter.getApplication()).level.value > 3) {
            System.currentTimeMillis()
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(app, contentUri)
                // A missing key or a failed read leaves 0, and the retriever is released in every
                // case.
                duration = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()) ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever.release()
            }
        }

        return duration
    }

    override fun hashCode(): Int = 31 + this.path.hashCode()

    override fun toString() = "path: ${this.path}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateAdded)
        parcel.writeInt(mediaType)
        parcel.writeString(displayName)
        parcel.writeLong(size)
        parcel.writeLong(duration)
        parcel.writeString(path)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(cropPath)
        parcel.writeString(cropUri)
        parcel.writeString(uri.toString())
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeInt(orientation)
        parcel.writeString(albumName)
    }
}
