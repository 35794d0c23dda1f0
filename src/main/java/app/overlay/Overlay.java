package app.overlay;

import android.graphics.Canvas;

/**
 * 覆盖物：在指定位置显示一个圆点、文字或图片。
 */
public interface Overlay {
  /**
   * Nominal size of the overlay, as passed to the implementation's constructor.
   */
  float getSize();

  /** 尺寸值（如 CircleOverlay 小于 size） */
  float getSizeValue();

  /**
   * 在画布上绘制该覆盖物，中心点为 (x, y)，可按 angleDeg 旋转。
   * @param canvas 画布
   * @param x 中心 x
   * @param y 中心 y
   * @param angleDeg 旋转角度（度），0 表示不旋转。文字等始终保持水平时可不参考 angle
   */
  void draw(Canvas canvas, float x, float y, float angleDeg);
}
