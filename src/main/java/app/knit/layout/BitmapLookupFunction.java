/*
 * Wraps a BitmapCache as a one-argument function from a resource ID to whatever bitmapFor returns,
 * possibly null.
 */
package app.knit.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Adapter function ref: (drawableRes: Int) -> Bitmap? */
public final class BitmapLookupFunction extends FunctionReferenceImpl
    implements Function1 {
  public BitmapLookupFunction(BitmapCache cache) {
    super(1, cache, BitmapCache.class, "bitmapFor", "bitmapFor(I)Landroid/graphics/Bitmap;", 0);
  }

  @Override
  public final Object invoke(Object drawableRes) {
    // The boxed argument must be a Number; any other type throws ClassCastException.
    int intValue = ((Number) drawableRes).intValue();
    return ((BitmapCache) this.receiver).bitmapFor(intValue);
  }
}
