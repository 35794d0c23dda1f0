/*
 * Bitmap cache by string key, weighing each entry by getByteCount so least recently used bitmaps
 * leave once total bytes exceed the limit.
 */
package app.stylize;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache() {
        // 32 MiB, measured in bitmap bytes
        super(33554432);
    }

    @Override // android.util.LruCache
    public final int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
