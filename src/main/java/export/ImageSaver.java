/*
 * Writes a bitmap to shared storage in one of two ways and returns a Uri for it, or null when
 * saving fails. saveToFile creates the album directory under the public directory, encodes into a
 * new file, requests a media scan and returns a FileProvider Uri. saveToMediaStore inserts a
 * pending MediaStore image row, streams the encoded bitmap into it and then clears the pending
 * flag. Both remove the partly written output when encoding fails or throws.
 */
package export;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;


public final class ImageSaver {
    public static final ImageSaver INSTANCE = new ImageSaver();

    public static Uri saveToFile(Activity activity, Bitmap bitmap, ExportSpec exportSpec) throws FileNotFoundException {
        File file = new File(Environment.getExternalStoragePublicDirectory(exportSpec.directoryType), exportSpec.albumName);
        // mkdirs returning false while the directory is still missing means it could not be
        // created, so nothing is written.
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        File file2 = new File(file, exportSpec.generateFileName());
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        boolean compress;
        try {
            // If the encoder throws, the stream is closed with any close failure added as
            // suppressed, the partial file is deleted and the throwable is rethrown.
            compress = exportSpec.strategy.compress(bitmap, fileOutputStream);
        } catch (Throwable t) {
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, t);
            file2.delete();
            throw t;
        }
        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);

        // A false result from the encoder also discards the file and yields null.
        if (!compress) {
            file2.delete();
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file2));
        activity.sendBroadcast(intent);
        // The authority is the package name plus .fileprovider, and getUriForFile throws if no
        // FileProvider configured for that path matches it.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file2);
    }

    public static Uri saveToMediaStore(Activity activity, Bitmap bitmap, ExportSpec exportSpec) throws FileNotFoundException {
        String file_name_built = exportSpec.generateFileName();

        ContentValues values = new ContentValues();
        values.put("_display_name", file_name_built);
        values.put("mime_type", exportSpec.strategy.getFormat().getMimeType());
        values.put("relative_path", exportSpec.directoryType + "/" + exportSpec.albumName);
        // While is_pending is 1, the row is hidden from other apps until the data is complete.
        values.put("is_pending", 1);

        ContentResolver contentResolver = activity.getContentResolver();

        // insert returns null when no row could be created, and in that case nothing is written.
        Uri scopedCollection = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (scopedCollection == null) {
            return null;
        }

        OutputStream fileOutputStream;
        try {
            fileOutputStream = contentResolver.openOutputStream(scopedCollection);
        } catch (Throwable t) {
            // If opening the stream fails, the row would stay empty, so it is deleted before the
            // throwable is rethrown.
            contentResolver.delete(scopedCollection, null, null);
            throw t;
        }
        boolean compress;

        if (fileOutputStream != null) {
            try {
                compress = exportSpec.strategy.compress(bitmap, fileOutputStream);
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, t);
                contentResolver.delete(scopedCollection, null, null);
                throw t;
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
        } else {
            // A null stream is treated like a failed encode, and the row is deleted below.
            compress = false;
        }

        if (!compress) {
            contentResolver.delete(scopedCollection, null, null);
            return null;
        }
        // After clear, the update sends only is_pending 0, which publishes the finished image.
        values.clear();
        values.put("is_pending", (Integer) 0);
        contentResolver.update(scopedCollection, values, null, null);
        return scopedCollection;
    }
}
