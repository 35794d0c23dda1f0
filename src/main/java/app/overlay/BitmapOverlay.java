/*
 * Draws a bitmap centred on a point, scaled so its longer side equals size and rotated by the
 * given angle; the constructor fixes the source rect and longer side once, and draw refills one
 * reused destination rect on each call.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** 图片覆盖物：显示一张图片，可按角度旋转 */
public final class BitmapOverlay implements Overlay {
  public final float size;
  public final Bitmap bitmap;
  public final Paint paint;
  public final Rect srcRect;
  public final RectF dstRect;
  public final float maxDimension;

  public BitmapOverlay(float size, Bitmap bitmap) {
    this.size = size;
    this.bitmap = bitmap;
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    this.srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    this.dstRect = new RectF();
    float w = bitmap.getWidth(), h = bitmap.getHeight();
    float max = Math.max(w, h);
    // Clamped to at least 1 so the division in draw never divides by zero for an empty bitmap.
    this.maxDimension = max < 1 ? 1 : max;
  }

  @Override
  public float getSize() {
    return size;
  }

  @Override
  public float getSizeValue() {
    return size;
  }

  @Override
  public void draw(Canvas canvas, float x, float y, float angleDeg) {
    float bw = bitmap.getWidth(), bh = bitmap.getHeight();
    // 长边缩放到 size，保持宽高比
    float w = bw * size / maxDimension;
    float h = size * bh / maxDimension;
    // The rect is centred on the origin so the translate and rotate below pivot the bitmap around
    // (x, y); save and restore keep them from affecting later draws.
    dstRect.set(-w / 2, -h / 2, w / 2, h / 2);
    canvas.save();
    canvas.translate(x, y);
    canvas.rotate(angleDeg);
    canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    canvas.restore();
  }
}
