/*
 * Adapts BitmapCache.bitmapFor to a Function1 from a boxed index to a Bitmap, casting the stored
 * receiver back on each call. The index must not be null, because it is unboxed.
 */
package knit.photo;

import android.graphics.Bitmap;

import app.knit.layout.BitmapCache;

import kotlin.jvm.functions.Function1;


public final class BitmapForFunction implements Function1<Integer, Bitmap> {
    public final Object receiver;

    public BitmapForFunction(BitmapCache bitmapCache) {
        this.receiver = bitmapCache;
    }

    @Override
    public final Bitmap invoke(Integer index) {
        return ((BitmapCache) this.receiver).bitmapFor(index.intValue());
    }
}
