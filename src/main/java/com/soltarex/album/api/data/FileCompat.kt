/*
 * Refers to one media file by a path and a content Uri string, and serialises to JSON, to Gson
 * fields or to a parcel. File operations go through an ExternalFile that getImpl builds on first
 * use and then caches, so the platform version check runs once per instance. getPathOrUri and
 * getUsefulUri share a second cache holding the resolved path string. Only path and contentUri
 * take part in equality, hashing and serialisation.
 */
package com.soltarex.album.api.data


import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.lorvodex.utils.XYUtilsCenter

import log.Logger2 as Logger

import app.media3.ExternalFile
import app.media3.HighVersionExternalFile
import app.media3.LowVersionExternalFile

import org.json.JSONException
import org.json.JSONObject

import java.io.File

@Keep
class FileCompat(
    @SerializedName("file_path") val path: String,
    uri: Uri = Uri.EMPTY
) : Parcelable {

    constructor() : this("")

    /**
     * Stored as a string; parsedContentUri and toUri parse it again on every call.
     */
    @SerializedName("file_uri")
    var contentUri: String = uri.toString()

    /**
     * Transient fields are skipped by Gson and are not parcelled, so a copy rebuilds these caches
     * lazily.
     */
    @Transient
    @SerializedName("fileApi")
    private var fileApi: ExternalFile? = null

    @Transient
    @SerializedName("validPathOrUri")
    private var validPathOrUri: String? = null

    fun parsedContentUri(): Uri = Uri.parse(contentUri)

    private fun checkPathValid() {
        val urls = listOfNotNull(
            XYUtilsCenter.getApplication().filesDir.parent,
            XYUtilsCenter.getApplication().externalCacheDir?.parent
        )
        val isNotValidPath =
            !urls.any { path.startsWith(it) }
        // the result of this check is not acted on
        if (isNotValidPath && Uri.parse(contentUri) == Uri.EMPTY) {
        }
    }

    private fun getImpl(): ExternalFile {
        if (fileApi == null) {
            checkPathValid()
            // On Android Q and later, or on a preview build of P, the path-based file is wrapped
            // with the app context and the content Uri; older versions use the path alone.
            val finalImpl: ExternalFile =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isPreviewQ()) {
                    // 如果需要在Android Q使用FileCompat，身份是HighVersionExternalFile，那么FileCompat里就需要携带Uri
                    HighVersionExternalFile(
                        XYUtilsCenter.getApplication(),
                        LowVersionExternalFile(path),
                        Uri.parse(contentUri)
                    )
                } else {
                    LowVersionExternalFile(path)
                }
            fileApi = finalImpl
            Logger.debug(
                TAG,
                "impl = $finalImpl"
            )
        }
        return fileApi!!
    }

    fun deleteIfIsFile() {
        getImpl().delete()
    }

    fun exists() = getImpl().exists()

    /**
     * Resolves once from the implementation and then reuses the cached string; a null result is
     * not cached, so the next call asks the implementation again.
     */
    fun getPathOrUri(): String? {
        if (validPathOrUri == null) {
            validPathOrUri = getImpl().getPath()
        }
        return validPathOrUri
    }

    fun getUsefulUri(): Uri? {
        if (validPathOrUri == null) {
            validPathOrUri = getImpl().getPath()
        }

        val pathUri: Uri? = validPathOrUri?.let { Uri.parse(it) }
        if (pathUri != null && isContentScheme(pathUri)) {
            return pathUri
        }
        val fileUri =
            kotlin.runCatching {
                Uri.fromFile(File(path))
            }.getOrNull()
        return fileUri
    }

    private fun isContentScheme(uri: Uri) = uri.scheme == "content"

    fun isFile(): Boolean = getImpl().canRead()

    fun isValidLength() = getImpl().hasContent()

    fun length(): Long = getImpl().length()

    fun openInputStream() = getImpl().getInputStream()

    /**
     * True only on a P build whose preview SDK number is positive.
     */
    private fun isPreviewQ() =
        Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Build.VERSION.PREVIEW_SDK_INT > 0

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("file_path", path)
        jsonObject.put("file_uri", contentUri)
        return jsonObject
    }

    /**
     * Prefers the stored content Uri; when it parses to Uri.EMPTY, falls back to a file Uri built
     * from path.
     */
    fun toUri(): Uri {
        val uri = Uri.parse(contentUri)
        if (uri != Uri.EMPTY) {
            return uri
        }
        return Uri.fromFile(File(path))
    }

    /**
     * Cached implementation state is left out, so two instances with the same path and content Uri
     * are equal whether or not either has been used.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileCompat

        if (path != other.path) return false
        if (contentUri != other.contentUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + contentUri.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileCompat(path='$path', contentUri='$contentUri')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(contentUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileCompat> {
            override fun createFromParcel(parcel: Parcel): FileCompat {
                val path = parcel.readString() ?: ""
                // A missing Uri string is restored as Uri.EMPTY and a missing path as empty.
                val uri = parcel.readString()?.let { uriString -> Uri.parse(uriString) } ?: Uri.EMPTY
                return FileCompat(path, uri)
            }

            override fun newArray(size: Int): Array<FileCompat?> {
                return arrayOfNulls(size)
            }
        }
        private const val TAG = "FileCompat"
    }
}
