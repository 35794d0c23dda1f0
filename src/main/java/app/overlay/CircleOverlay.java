/*
 * Draws a filled red circle of diameter size centred on the point and ignores the angle, while
 * getSizeValue reports a smaller figure than getSize.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** 圆点覆盖物：显示一个红色圆点，始终水平绘制（不随角度旋转） */
public final class CircleOverlay implements Overlay {
  public final float size;
  public final Paint paint;

  public CircleOverlay(float size) {
    this.size = size;
    this.paint =
        new Paint(Paint.ANTI_ALIAS_FLAG) {
          {
            setStyle(Style.FILL);
            setColor(Color.RED);
          }
        };
  }

  @Override
  public float getSize() {
    return size;
  }

  @Override
  public float getSizeValue() {
    // Reports 15% of size, at least 1; for example size 4 gives 0.6, raised to 1.
    return Math.max(1, size * 0.15f);
  }

  @Override
  public void draw(Canvas canvas, float x, float y, float angleDeg) {
    drawCircle(canvas, x, y);
  }

  public void drawCircle(Canvas canvas, float x, float y) {
    canvas.drawCircle(x, y, size / 2, paint);
  }
}
