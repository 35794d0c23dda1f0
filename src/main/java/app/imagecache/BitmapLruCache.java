/*
 * Bitmap cache limited by bytes: it holds up to 30 entries and evicts the least recently used once
 * the total bitmap bytes exceed the limit.
 */
package app.imagecache;

import android.graphics.Bitmap;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache() {
        this(0);
    }

    // the map keeps at most 30 entries, the byte limit is 30 MiB
    public BitmapLruCache(int i) {
        super(30);
        synchronized (this) {
            this.maxSize = 31457280;
        }
    }

    @Override
    public final int sizeOf(Bitmap bitmap) {
        // Null or recycled bitmaps count as zero bytes.
        if (bitmap == null || bitmap.isRecycled()) {
            return 0;
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception unused) {
        }
        // Fallback estimate is width times height times bytes per pixel: 1 for ALPHA_8, 2 for
        // RGB_565 and ARGB_4444, 8 for RGBA_F16, and 4 otherwise. A 100×50 RGB_565 bitmap gives
        // 10000.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        int i = 4;
        if (config != Bitmap.Config.ALPHA_8) {
            if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                i = 2;
            } else if (config == Bitmap.Config.RGBA_F16) {
                i = 8;
            }
        } else {
            i = 1;
        }
        return width * height * i;
    }
}
