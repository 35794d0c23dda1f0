/*
 * Draws text centred on a point and ignores the angle; the constructor picks a font size so the
 * glyph bounds are size pixels tall, and each draw remeasures the bounds to centre the text
 * vertically.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** 文字覆盖物：显示文字，始终水平绘制 */
public final class TextOverlay implements Overlay {
  public final float size;
  public final String text;
  public final Paint paint;

  public TextOverlay(float size, String text) {
    this.size = size;
    this.text = text;
    this.paint =
        new Paint(Paint.ANTI_ALIAS_FLAG) {
          {
            setTextAlign(Align.CENTER);
            setTextSize(size);
          }
        };
    // 以 100 号字测量文字高度，按比例换算出使文字高度等于 size 的字号
    final Paint fontPaint = new Paint(paint);
    fontPaint.setTextSize(100);
    final Rect textBounds = new Rect();
    fontPaint.getTextBounds(text, 0, text.length(), textBounds);
    final float height = textBounds.height();
    // Empty or blank text measures zero height, so the paint keeps text size equal to size.
    if (height > 0) {
      // Bounds scale linearly with font size; if the text is 70 px tall at 100, then size 35 gives
      // 35 * 100 / 70 = 50.
      float fontSize = size * (100 / height);
      paint.setTextSize(fontSize);
    }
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
    drawText(canvas, x, y);
  }

  public void drawText(Canvas canvas, float x, float y) {
    final Rect textBounds = new Rect();
    paint.getTextBounds(text, 0, text.length(), textBounds);
    // 文字水平居中、垂直居中（文字中心对准 (x, y)）
    final float textY = y + (-textBounds.exactCenterY());
    canvas.drawText(text, x, textY, paint);
  }
}
