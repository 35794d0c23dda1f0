/*
 * LRU cache of bitmaps keyed by string, budgeted in kilobytes, that recycles every bitmap it
 * drops.
 */
package knit.texture;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache {
    @Override
    public final void entryRemoved(boolean evicted, Object obj, Object obj2, Object obj3) {
        String key = (String) obj;
        Bitmap oldValue = (Bitmap) obj2;
        Bitmap newValue = (Bitmap) obj3;
        // Re-putting the same bitmap under its key must not recycle it, as it stays cached; any
        // other displaced or evicted bitmap is recycled.
        if (oldValue == newValue) {
            return;
        }
        if (!oldValue.isRecycled()) {
            oldValue.recycle();
        }
    }

    // Sizes are measured in kilobytes.
    @Override
    public final int sizeOf(Object obj, Object obj2) {
        String str = (String) obj;
        int i = ((Bitmap) obj2).getByteCount() / 1024;
        // Below 1024 bytes the quotient is 0, so it is counted as 1.
        if (i < 1) {
            return 1;
        }
        return i;
    }

    public BitmapLruCache(int i) {
        super(i);
    }
}
