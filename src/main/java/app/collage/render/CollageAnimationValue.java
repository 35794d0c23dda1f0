/*
 * Immutable snapshot of one animation pose, where a constructor bitmask lets callers fall back to
 * neutral values per property. Both constructors fix translation at zero. Equality and hashing
 * cover all five floats through Float.compare and Float.hashCode, which agree with each other.
 */
package app.collage.render;

/**
 * 动画状态的快照。
 *
 * @property rotation     旋转角（度）
 * @property scale        缩放倍率（1 = 原始大小）
 * @property alpha        透明度（0..1）
 * @property translationX 水平偏移
 * @property translationY 垂直偏移
 */
public final class CollageAnimationValue {
    public final float rotation;
    public final float scale;
    public final float alpha;
    public final float translationX;
    public final float translationY;

    /**
     * @param defaults 位掩码：第 0/1/2 位置位时，rotation/scale/alpha 分别取默认值 0/1/1
     */
    public CollageAnimationValue(float rotation, float scale, float alpha, int defaults) {
        // Only bits 0, 1 and 2 are read, so higher bits such as 8 and 16 have no effect.
        this.rotation = (defaults & 1) != 0 ? 0.0f : rotation;
        this.scale = (defaults & 2) != 0 ? 1.0f : scale;
        this.alpha = (defaults & 4) != 0 ? 1.0f : alpha;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
    }

    public CollageAnimationValue() {
        // 31 sets bits 0 to 4, so the zero arguments become rotation 0, scale 1 and alpha 1.
        this(0.0f, 0.0f, 0.0f, 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollageAnimationValue)) return false;
        CollageAnimationValue that = (CollageAnimationValue) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode below.
        if (Float.compare(rotation, that.rotation) != 0) return false;
        if (Float.compare(scale, that.scale) != 0) return false;
        if (Float.compare(alpha, that.alpha) != 0) return false;
        if (Float.compare(translationX, that.translationX) != 0) return false;
        return Float.compare(translationY, that.translationY) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(rotation);
        result = 31 * result + Float.hashCode(scale);
        result = 31 * result + Float.hashCode(alpha);
        result = 31 * result + Float.hashCode(translationX);
        result = 31 * result + Float.hashCode(translationY);
        return result;
    }

    @Override
    public String toString() {
        return "CollageAnimationValue(rotation=" + rotation
                + ", scale=" + scale
                + ", alpha=" + alpha
                + ", translationX=" + translationX
                + ", translationY=" + translationY + ")";
    }
}
