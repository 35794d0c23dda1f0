/*
 * Turns a millisecond timestamp into rotation, scale and alpha for shape overlays, using fixed
 * periods so the same time always gives the same pose. Each effect is switched on by either a
 * shape flag or the matching animation type, and the rotate and shake effects add together.
 */
package app.collage.render;

import app.collage4.AnimationType;
import app.collage4.OverlayElement;

/**
 * 程序化动画：用时间戳换算出元素的 rotation/scale/alpha，
 * 平移量保持默认值。
 */
public final class AnimationValues {

    /**
     * 算一下某个元素在 nowMs 此刻的动画状态；非 Shape 元素返回默认值。
     */
    public static CollageAnimationValue computeAnimation(
            OverlayElement element, long nowMs) {

        // Only Shape elements animate; anything else gets rotation 0, scale 1 and alpha 1.
        OverlayElement.Shape shape = (element instanceof OverlayElement.Shape)
                ? (OverlayElement.Shape) element : null;
        if (shape == null) {
            return new CollageAnimationValue();
        }

        float rotation = 0f;
        float scale = 1f;
        float alpha = 1f;

        boolean rotatingFlag = shape.isRotating()
                || shape.getAnimation() == AnimationType.ROTATE;
        if (rotatingFlag) {
            // One full turn every 3600 ms: at nowMs 900, t is 0.25 and rotation is 90 degrees.
            double t = (nowMs % 3600L) / 3600.0;
            rotation += (float) (t * 360.0);
        }

        if (shape.isShaking() || shape.getAnimation() == AnimationType.SHAKE) {
            double t = (nowMs % 600L) / 600.0;
            rotation += 6f * (float) Math.sin(t * Math.PI * 2);
        }

        if (shape.isBlinking() || shape.getAnimation() == AnimationType.TWINKLE) {
            double t = (nowMs % 1200L) / 1200.0;
            // 透明度在 0.4 到 1.0 之间往复
            alpha = 0.4f + 0.3f * (1f + (float) Math.cos(t * Math.PI * 2));
        }

        if (shape.getAnimation() == AnimationType.FLASH_SIZE) {
            double t = (nowMs % 1200L) / 1200.0;
            // Peaks at 1.0 when t is 0 and dips to 0.85 at t 0.5, on a 1200 ms period.
            scale = 0.85f + 0.075f * (1f + (float) Math.cos(t * Math.PI * 2));
        }

        // 24 sets none of bits 0 to 2, so all three computed values are kept.
        return new CollageAnimationValue(rotation, scale, alpha, 24);
    }
}
