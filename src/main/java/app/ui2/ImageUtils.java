/*
 * Holds image helpers that read an image's pixel size without decoding its pixels, compute a
 * three-column grid cell width, and save a bitmap as a JPEG in the app cache.
 */
package app.ui2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.soltarex.album.uidepend.single.SingleImagePreviewActivity;
import com.lorvodex.xhstheme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import log.Logger2;

public final class ImageUtils {
    public static final ImageUtils instance = new ImageUtils();

    /**
     * Bit 2 of mask drops path and bit 4 drops uri. Returns {outWidth, outHeight} as left in options
     * by the decoder.
     */
    public static int[] readImageSize(ImageUtils imageUtils, Context context, String path, Uri uri, int mask) {
        String filePath = (mask & 2) != 0 ? null : path;
        Uri fileUri = (mask & 4) != 0 ? null : uri;
        imageUtils.getClass();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes the decoder fill only outWidth and outHeight, so no bitmap
        // memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The URI is tried only when the file gave a zero width or height and the URI is non-null,
        // not Uri.EMPTY and non-empty; a size decoded from the file skips the content resolver.
        if ((options.outWidth == 0 || options.outHeight == 0) && fileUri != null && !Intrinsics.areEqual(fileUri, Uri.EMPTY) && fileUri.toString().length() > 0) {
            try {
                InputStream openInputStream = context.getContentResolver().openInputStream(fileUri);
                BitmapFactory.decodeStream(openInputStream, null, options);
                if (openInputStream != null) {
                    openInputStream.close();
                }
            } catch (Exception e) {
                String localizedMessage = e.getLocalizedMessage();
                Logger2.debugThrowable("FileCompat", localizedMessage == null ? "" : localizedMessage, e);
            }
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Takes the screen width minus twice the theme dimension and splits it into three with integer
     * division; for example, 1080 px wide with a 12 px dimension gives (1080 - 24) / 3 = 352.
     */
    public static int gridColumnWidth(Application application) {
        return (application.getResources().getDisplayMetrics().widthPixels - (application.getResources().getDimensionPixelSize(R.dimen.xhs_theme_dimension_3) * 2)) / 3;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a cache file named with the current time and
     * returns its absolute path. On any Exception the partial file is deleted and the empty string
     * is returned.
     */
    public static String saveBitmapToCache(SingleImagePreviewActivity singleImagePreviewActivity, Bitmap bitmap) {
        File file = new File(singleImagePreviewActivity.getCacheDir(), "single_pic_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // A false result from compress is turned into an IOException so that it takes the
                // same delete-and-return-empty path.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                    throw new IOException("Bitmap.compress() returned false");
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return "";
        }
    }
}
