/*
 * Holds an immutable center, scale, rotation and base size, each stored under a snake_case Gson
 * key. New values come from the defaults, the full constructor or copy$default, and clamped
 * returns a copy with every field forced into range; equals and hashCode compare all six fields.
 */
package app.collage4;

import com.google.gson.annotations.SerializedName;

import app.hash.HashUtils;
import kotlin.ranges.RangesKt;

public final class Transform {
    @SerializedName("center_x")
    private final float centerX;
    @SerializedName("center_y")
    private final float centerY;
    @SerializedName("scale")
    private final float scale;
    @SerializedName("rotation_degrees")
    private final float rotationDegrees;
    @SerializedName("base_width")
    private final float baseWidth;
    @SerializedName("base_height")
    private final float baseHeight;

    /**
     * Gson uses this constructor, so keys missing from the JSON keep the defaults set by the int
     * constructor.
     */
    public Transform() {
        this(0);
    }

    public Transform(float centerX, float centerY, float scale, float rotationDegrees, float baseWidth, float baseHeight) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.rotationDegrees = rotationDegrees;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /**
     * The int argument is ignored; defaults are center (0.5, 0.5), scale 1, no rotation and a 0.35
     * by 0.35 base size.
     */
    public Transform(int i) {
        this(0.5f, 0.5f, 1.0f, 0.0f, 0.35f, 0.35f);
    }

    /**
     * Mask bits 1, 2, 4, 8, 16 and 32 keep the source's centerX, centerY, scale, rotationDegrees,
     * baseWidth and baseHeight; mask 3, for example, keeps the center and takes the other four
     * values from the arguments.
     */
    public static Transform copy$default(Transform transform, float centerX, float centerY, float scale, float rotationDegrees, float baseWidth, float baseHeight, int mask) {
        if ((mask & 1) != 0) {
            centerX = transform.centerX;
        }
        if ((mask & 2) != 0) {
            centerY = transform.centerY;
        }
        if ((mask & 4) != 0) {
            scale = transform.scale;
        }
        if ((mask & 8) != 0) {
            rotationDegrees = transform.rotationDegrees;
        }
        if ((mask & 16) != 0) {
            baseWidth = transform.baseWidth;
        }
        if ((mask & 32) != 0) {
            baseHeight = transform.baseHeight;
        }
        return new Transform(centerX, centerY, scale, rotationDegrees, baseWidth, baseHeight);
    }

    public final float getBaseHeight() {
        return this.baseHeight;
    }

    public final float getBaseWidth() {
        return this.baseWidth;
    }

    public final float getCenterX() {
        return this.centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Transform)) {
            return false;
        }

        Transform transform = (Transform) other;
        // Float.compare makes NaN equal to itself and 0.0 differ from -0.0.
        if (Float.compare(this.centerX, transform.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, transform.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.scale, transform.scale) != 0) {
            return false;
        }
        if (Float.compare(this.rotationDegrees, transform.rotationDegrees) != 0) {
            return false;
        }
        if (Float.compare(this.baseWidth, transform.baseWidth) != 0) {
            return false;
        }
        if (Float.compare(this.baseHeight, transform.baseHeight) != 0) {
            return false;
        }
        return true;
    }

    public final float getRotationDegrees() {
        return this.rotationDegrees;
    }

    public final float getScale() {
        return this.scale;
    }

    public final Transform clamped() {
        // Centers may range from -1 to 2 and scale from 0.08 to 20, so a scale of 25 becomes 20.
        float centerX = RangesKt.coerceIn(this.centerX, -1.0f, 2.0f);
        float centerY = RangesKt.coerceIn(this.centerY, -1.0f, 2.0f);
        float scale = RangesKt.coerceIn(this.scale, 0.08f, 20.0f);
        // Wraps rotation into [0, 360), unlike the (-180, 180] range BackgroundTransform uses: -90
        // gives 270 and 720 gives 0; a NaN or infinite rotation yields NaN.
        float rotationDegrees = ((this.rotationDegrees % 360.0f) + 360.0f) % 360.0f;
        // Base sizes get a floor of 0.01 and no upper bound, so 0 becomes 0.01.
        float baseWidth = Float.compare(this.baseWidth, 0.01f) < 0 ? 0.01f : this.baseWidth;
        float baseHeight = Float.compare(this.baseHeight, 0.01f) < 0 ? 0.01f : this.baseHeight;
        return new Transform(centerX, centerY, scale, rotationDegrees, baseWidth, baseHeight);
    }

    @Override
    public final int hashCode() {
        // Built from the same six fields equals compares, starting with centerX's hash times 31
        // and folding each later field through HashUtils.accumulateFloat before adding
        // baseHeight's hash.
        return Float.hashCode(this.baseHeight) + HashUtils.accumulateFloat(this.baseWidth, HashUtils.accumulateFloat(this.rotationDegrees, HashUtils.accumulateFloat(this.scale, HashUtils.accumulateFloat(this.centerY, Float.hashCode(this.centerX) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "CollageTransform(centerX=" + this.centerX + ", centerY=" + this.centerY + ", scale=" + this.scale + ", rotationDegrees=" + this.rotationDegrees + ", baseWidth=" + this.baseWidth + ", baseHeight=" + this.baseHeight + ")";
    }
}
