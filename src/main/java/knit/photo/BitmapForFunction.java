package knit.photo;

import android.graphics.Bitmap;

import app.knit.layout.BitmapCache;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference of arity one bound to a BitmapCache.
 */
public final class BitmapForFunction extends FunctionReferenceImpl implements Function1<Integer, Bitmap> {
    public BitmapForFunction(BitmapCache bitmapCache) {
        super(1, bitmapCache, BitmapCache.class, "bitmapFor", "bitmapFor(I)Landroid/graphics/Bitmap;", 0);
    }

    @Override
    public final Bitmap invoke(Integer index) {
        // A null index throws NullPointerException when it is unboxed.
        return ((BitmapCache) this.receiver).bitmapFor(index.intValue());
    }
}
