/*
 * Saves a bitmap as a quality-95 JPEG named collage_<current millis>.jpg under Pictures/collage.
 * saveToMediaStore inserts a pending MediaStore row, streams the JPEG into it, and then clears the
 * pending flag. saveFallback writes a file directly into the public Pictures directory, asks the
 * media scanner to index it, and returns a FileProvider Uri. Both methods remove their
 * half-written entry or file when the write fails, and which one to call is left to the caller.
 */
package app.collage;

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

/**
 * 拼图保存器：把位图以 JPEG 写入图片目录下的 collage 子目录。
 */
public final class CollageSaver {
    public static final CollageSaver INSTANCE = new CollageSaver();

    /**
     * 通过 MediaStore 写入 Pictures/collage，成功返回条目 Uri，失败返回 null。
     */
    public static Uri saveToMediaStore(Activity activity, Bitmap bitmap) throws FileNotFoundException {
        String name = ("collage_" + System.currentTimeMillis() + ".jpg");
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/collage");
        // A pending item stays hidden from other apps until IS_PENDING is reset to 0 after a
        // successful write.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver contentResolver = activity.getContentResolver();
        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // A failed insert leaves nothing behind to clean up, so null is returned directly.
        if (insert == null) {
            return null;
        }
        OutputStream openOutputStream;
        try {
            openOutputStream = contentResolver.openOutputStream(insert);
        } catch (Throwable e) {
            // If the stream cannot be opened, the empty row is deleted before the exception is
            // rethrown.
            contentResolver.delete(insert, null, null);
            throw e;
        }
        boolean compress;
        if (openOutputStream != null) {
            try {
                compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, openOutputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the stream and attaches any close failure to e as
                    // suppressed; the row is then deleted and the original exception propagates.
                    kotlin.io.CloseableKt.closeFinally(openOutputStream, e);
                    contentResolver.delete(insert, null, null);
                }
            }
            kotlin.io.CloseableKt.closeFinally(openOutputStream, null);
        } else {
            // A null stream counts as a failed write, so the row is deleted below.
            compress = false;
        }
        boolean saved = compress;
        if (!saved) {
            contentResolver.delete(insert, null, null);
            return null;
        }
        // Clearing the values first makes the update change only the pending flag.
        contentValues.clear();
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
        contentResolver.update(insert, contentValues, null, null);
        return insert;
    }

    /**
     * 直接写入公共 Pictures/collage 目录并通知媒体扫描，返回 FileProvider Uri；失败返回 null。
     */
    public static Uri saveFallback(Activity activity, Bitmap bitmap) throws FileNotFoundException {
        File collageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "collage");
        // An existing directory is reused; if it is absent and cannot be created, nothing is
        // written.
        if (!collageDir.exists() && !collageDir.mkdirs()) {
            return null;
        }

        File file = new File(collageDir, ("collage_" + System.currentTimeMillis() + ".jpg"));
        // A FileNotFoundException from opening the file propagates to the caller.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        boolean compress;
        try {
            compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, e);
                // The partly written file is removed before the exception propagates.
                file.delete();
            }
        }
        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
        if (!compress) {
            file.delete();
            return null;
        }
        // The scan broadcast lets the gallery index a file that was written without MediaStore.
        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        // The authority must match a FileProvider declared with a path covering this directory;
        // otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
