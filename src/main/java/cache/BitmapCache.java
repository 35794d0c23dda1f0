/*
 * A MemoryCache of Bitmaps keyed by String whose maxSize is rescaled from megabytes to bytes, e.g.
 * 4 becomes 4194304.
 */
package cache;

import android.graphics.Bitmap;

/**
 * 用于单独缓存 Bitmap
 */
public final class BitmapCache extends MemoryCache<String, Bitmap> {
    public BitmapCache(int maxSizeMB) {
        super(maxSizeMB);

        synchronized (this) {
            maxSize = maxSizeMB * 1024 * 1024;
        }
    }
}
