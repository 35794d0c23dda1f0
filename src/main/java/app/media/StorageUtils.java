/*
 * Resolves the app's external-files, files and cache directory paths once, when the class first
 * loads, and decodes downsampled thumbnails from streams. The decoder reads the whole stream into
 * memory, measures the image bounds, picks a power-of-two sample size, then decodes. The stream is
 * closed on both success and failure, and any error is logged and turned into a null result.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.io.CloseableKt;

import app.album.media.IndexedAction;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;
import java.io.InputStream;

import log.Logger2;

import kotlin.io.ByteStreamsKt;

import kotlin.Lazy;

public final class StorageUtils {

    public static final String cacheDir;

    public static final String externalDir;

    public static final String filesDir;

    static {
        File externalFilesDir = XYUtilsCenter.getApplication().getExternalFilesDir(null);
        // getExternalFilesDir can return null when shared storage is unavailable, so externalDir
        // may be null; the files and cache paths are read straight off the application.
        externalDir = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        filesDir = XYUtilsCenter.getApplication().getFilesDir().getAbsolutePath();
        cacheDir = XYUtilsCenter.getApplication().getCacheDir().getAbsolutePath();
        kotlin.LazyKt.lazy(new IndexedAction(1));
        kotlin.LazyKt.lazy(new IntentHelper(0));
    }

    public static final Bitmap decodeThumbnail2(InputStream inputStream, int targetWidth, int targetHeight) {
        Logger2.debug("DecodeUtils", "decodeThumbnail() called with: input = " + inputStream + ", targetWidth = " + targetWidth + ", targetHeight = " + targetHeight);
        // Any failure while reading, decoding or closing is logged and yields null
        try {
            Bitmap bitmap;
            try {
                byte[] bytes = ByteStreamsKt.readBytes(inputStream);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                // The first decode only fills outWidth and outHeight without allocating pixels;
                // the flag must be cleared before the real decode or no bitmap would be returned.
                options.inJustDecodeBounds = false;
                int height = ((Number) options.outHeight).intValue();
                int width = ((Number) options.outWidth).intValue();
                int sampleSize = 1;
                // The sample size doubles while both halved dimensions divided by it still reach
                // the target. E.g. 4000x3000 with target 1000x750 gives halves 2000x1500: at 1,
                // 2000/1500 pass; at 2, 1000/750 pass; at 4, 500 < 1000 stops, so the size is 4
                // and the result is 1000x750.
                if (height > targetHeight || width > targetWidth) {
                    int halfHeight = height / 2;
                    int halfWidth = width / 2;
                    while (halfHeight / sampleSize >= targetHeight && halfWidth / sampleSize >= targetWidth) {
                        sampleSize *= 2;
                    }
                }
                options.inSampleSize = sampleSize;
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } catch (Throwable e) {
                // closeFinally closes the stream while keeping the original error, which is then
                // rethrown to the outer handler for logging.
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            // On success the stream is closed with no cause before the bitmap is returned.
            CloseableKt.closeFinally(inputStream, null);
            return bitmap;
        } catch (Throwable e) {
            Throwable failure = e;
            if (failure != null) {
                Logger2.errorThrowable("DecodeUtils", "decodeThumbnail meet throwable", failure);
            }
            return null;
        }
    }
}
