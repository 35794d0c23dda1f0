package album

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The host's MediaStore for the tests: a provider under the authority "media" keeping one
 * "files" table, as the platform's does (images and videos inserted through their own URIs land
 * there with media_type 1 or 3; bucket_id/bucket_display_name come from the file's folder).
 */
class HostMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, " +
                "mime_type TEXT, media_type INTEGER, bucket_id TEXT, bucket_display_name TEXT, " +
                "date_added INTEGER, date_modified INTEGER, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER, datetaken INTEGER, is_favorite INTEGER DEFAULT 0)"
        )
        return true
    }

    private fun mediaType(uri: Uri) = when {
        uri.path!!.contains("/images/") -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        uri.path!!.contains("/video/") -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        else -> null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        mediaType(uri)?.let { v.put("media_type", it) }
        val file = File(v.getAsString("_data"))
        v.put("bucket_id", file.parentFile!!.absolutePath.lowercase().hashCode().toString())
        v.put("bucket_display_name", file.parentFile!!.name)
        if (!v.containsKey("_display_name")) v.put("_display_name", file.name)
        if (!v.containsKey("date_modified")) v.put("date_modified", file.lastModified() / 1000)
        if (!v.containsKey("_size")) v.put("_size", file.length())
        val id = db.insert("files", null, v)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        var where = selection
        var whereArgs = args
        mediaType(uri)?.let {
            where = "media_type=$it" + (if (selection != null) " AND ($selection)" else "")
        }
        val last = uri.lastPathSegment!!
        if (last.all { it.isDigit() }) {
            where = "_id=?" + (if (where != null) " AND ($where)" else "")
            whereArgs = arrayOf(last) + (whereArgs ?: emptyArray())
        }
        return db.query("files", projection, where, whereArgs, null, null, sortOrder)
    }

    /** The platform's favourite filter: MATCH_ONLY (3) keeps only rows marked is_favorite. */
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: android.os.Bundle?, signal: android.os.CancellationSignal?): Cursor? {
        val args = android.os.Bundle(queryArgs ?: android.os.Bundle())
        if (args.getInt("android:query-arg-match-favorite") == 3) {
            val selection = args.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION)
            args.putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, "is_favorite=1" + (if (selection != null) " AND ($selection)" else ""))
        }
        return super.query(uri, projection, args, signal)
    }

    override fun getType(uri: Uri): String? = null

    /** The platform's thumbnails (ContentResolver.loadThumbnail): the store serves the media file itself. */
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: android.os.Bundle?): android.content.res.AssetFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return android.content.res.AssetFileDescriptor(android.os.ParcelFileDescriptor.open(File(path), android.os.ParcelFileDescriptor.MODE_READ_ONLY), 0, -1)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Registers the provider for the running test's app and returns it. */
        fun install(): HostMediaStore {
            val info = ProviderInfo().apply { authority = MediaStore.AUTHORITY }
            return Robolectric.buildContentProvider(HostMediaStore::class.java).create(info).get()
        }

        /** Writes a PNG of [color] into DCIM/[folder] and inserts it as the host's camera app would. */
        fun addImage(folder: String, name: String, color: Int, modified: Long, width: Int = 40, height: Int = 30): Uri {
            val app: Application = RuntimeEnvironment.getApplication()
            val dir = File(app.getExternalFilesDir(null), "DCIM/$folder").apply { mkdirs() }
            val file = File(dir, name)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.WIDTH, width)
                put(MediaStore.MediaColumns.HEIGHT, height)
                put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
                put(MediaStore.MediaColumns.DATE_ADDED, modified)
                put(MediaStore.MediaColumns.SIZE, file.length())
            }
            return app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        }

        /** Writes a small file into DCIM/[folder] and inserts it as a TIFF scan (a format the platform's decoders don't read). */
        fun addTiff(folder: String, name: String) {
            val app: Application = RuntimeEnvironment.getApplication()
            val file = File(File(app.getExternalFilesDir(null), "DCIM/$folder").apply { mkdirs() }, name).apply { writeBytes(ByteArray(64)) }
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/tiff")
                put(MediaStore.MediaColumns.WIDTH, 40)
                put(MediaStore.MediaColumns.HEIGHT, 30)
            })
        }

        /** Writes a small file into DCIM/[folder] and inserts it as a 320x240 MP4 video of [duration] ms (3 s unless told). */
        fun addVideo(folder: String, name: String, modified: Long, duration: Long = 3000L): File {
            val app: Application = RuntimeEnvironment.getApplication()
            val file = File(File(app.getExternalFilesDir(null), "DCIM/$folder").apply { mkdirs() }, name).apply { writeBytes(ByteArray(64)) }
            app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(MediaStore.MediaColumns.WIDTH, 320)
                put(MediaStore.MediaColumns.HEIGHT, 240)
                put(MediaStore.MediaColumns.DURATION, duration)
                put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
            })
            return file
        }

        /** The grants the picker asks for (the user says yes in the system dialog). */
        fun grantMedia() {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        }

        val RED = Color.RED
        val BLUE = Color.BLUE
    }
}
