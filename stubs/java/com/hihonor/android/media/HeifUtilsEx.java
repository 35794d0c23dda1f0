/*
 * Stand-in for Honor's system HEIF helper (com.hihonor.android.media, on Honor devices only): the
 * platform decoder reads the HEIF and the image is written as a JPEG. 0 on success, -1 on failure.
 */
package com.hihonor.android.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public final class HeifUtilsEx {
    private HeifUtilsEx() {
    }

    public static int convertHeifToJpg(String heifPath, String jpegPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(heifPath);
        if (bitmap == null) {
            return -1;
        }
        try (FileOutputStream out = new FileOutputStream(jpegPath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        } finally {
            bitmap.recycle();
        }
    }
}
