/*
 * An LruCache of bitmaps whose capacity is counted in bytes, because each entry weighs its
 * Bitmap's getByteCount.
 */
package app.collage.render;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class FilterBitmapLruCache extends LruCache<String, Bitmap> {
    public FilterBitmapLruCache(int i) {
        super(i);
    }

    @Override
    public final int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
