package ascii

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The host's gallery (MediaStore, authority "media") as far as an export uses it: an inserted
 * image gets a row id and a file its bytes are written to; [files] holds what was written.
 */
class HostGallery : ContentProvider() {
    val files = mutableMapOf<Uri, File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentUris.withAppendedId(uri, files.size + 1L)
        val file = File(context!!.cacheDir, "gallery-${files.size + 1}-${values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)}")
        files[row] = file
        // Robolectric's resolver writes to a stream registered for the URI.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { file.outputStream() }
        return row
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?): Int = if (files.remove(uri) != null) 1 else 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1

    companion object {
        fun install(): HostGallery =
            Robolectric.buildContentProvider(HostGallery::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()
    }
}
