/*
 * Small static helpers for Bitmap handling. They round a size up to an even number, recycle one or
 * many bitmaps without recycling any twice, resize only when the size differs, and encode a bitmap
 * to JPEG bytes in memory.
 */
package com.soltarex.dooo0t.media.motion;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

public final class BitmapUtils {
    /**
     * Odd values move up by one, so 7 becomes 8. For negatives the remainder is -1, so -3 becomes
     * -2.
     */
    public static final int makeEven(int value) {
        return value % 2 != 0 ? value + 1 : value;
    }

    public static final void recycleAll(Iterable<Bitmap> iterable) {
        Iterator<Bitmap> it = iterable.iterator();
        while (it.hasNext()) {
            recycle(it.next());
        }
    }

    public static final void recycle(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

    public static final Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Returns the same object when the size already matches, otherwise a new filtered copy;
        // the input is not recycled in either case.
        return (bitmap.getWidth() == width && bitmap.getHeight() == height) ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static final byte[] toJpegBytes(Bitmap bitmap) {
        int quality;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Clamping the constant 92 into 0..100 leaves 92, so every JPEG is written at quality 92.
        quality = kotlin.ranges.RangesKt.coerceIn(92, 0, 100);
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
}
