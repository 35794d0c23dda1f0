/*
 * Loads bitmaps for drawable resource IDs and keeps them in a map keyed by ID. bitmapFor returns a
 * cached bitmap if it has not been recycled. Otherwise it decodes the resource, and if that yields
 * nothing it draws the resource's drawable into a fresh ARGB_8888 bitmap at its intrinsic size.
 * Only successful results are stored, so an ID that fails is retried on every call. recycleAll
 * recycles every stored bitmap and empties the map, so later lookups load again.
 */
package app.knit.layout;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.Result;

/**
 * Caches loaded bitmaps by drawable resource ID. When a resource cannot be
 * decoded as a bitmap, its drawable is rasterized at its intrinsic size instead.
 */
public final class BitmapCache {
  public final Resources resources;
  /**
   * Raw map from boxed Integer resource ID to Bitmap, filled by bitmapFor and emptied by
   * recycleAll.
   */
  public final LinkedHashMap bitmapCache;

  public BitmapCache(Resources resources) {
    this.resources = resources;
    this.bitmapCache = new LinkedHashMap<>();
  }

  public final Bitmap bitmapFor(int drawableRes) {
    LinkedHashMap cache = this.bitmapCache;
    Bitmap cached = (Bitmap) cache.get(drawableRes);
    // A recycled entry counts as a miss and is overwritten by the put below.
    if (cached != null && !cached.isRecycled()) {
      return cached;
    }
    Resources res = this.resources;
    Object bitmapResult;
    try {
      bitmapResult = BitmapFactory.decodeResource(res, drawableRes);
    } catch (Throwable e) {
      // Any throwable becomes a Result.Failure marker, which the next step maps to null, so a
      // decode error falls through to the drawable path instead of propagating.
      bitmapResult = new Result.Failure(e);
    }
    Bitmap result = (Bitmap) (bitmapResult instanceof Result.Failure ? null : bitmapResult);
    if (result == null) {
      Object drawableResult;
      try {
        drawableResult = res.getDrawable(drawableRes, null);
      } catch (Throwable e) {
        drawableResult = new Result.Failure(e);
      }
      Drawable drawable = (Drawable) (drawableResult instanceof Result.Failure ? null : drawableResult);
      if (drawable != null) {
        int width = drawable.getIntrinsicWidth();
        // A drawable with a non-positive intrinsic width or height cannot be rasterized, so the
        // lookup returns null.
        if (width > 0) {
          int height = drawable.getIntrinsicHeight();
          if (height > 0) {
            // Rasterize the drawable into a new bitmap of its intrinsic size.
            Object createResult;
            try {
              Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
              createResult = created;
              Canvas canvas = new Canvas(created);
              drawable.setBounds(0, 0, width, height);
              drawable.draw(canvas);
            } catch (Throwable e) {
              createResult = new Result.Failure(e);
            }
            result = (Bitmap) (createResult instanceof Result.Failure ? null : createResult);
          }
        }
      }
    }

    if (result == null) {
      return null;
    }
    cache.put(drawableRes, result);
    return result;
  }

  public final void recycleAll() {
    LinkedHashMap cache = this.bitmapCache;
    for (Bitmap bitmap : (Collection<Bitmap>) cache.values()) {
      if (!bitmap.isRecycled()) {
        bitmap.recycle();
      }
    }
    cache.clear();
  }
}
