/*
 * Describes a crop as a center point and a scale, kept in final fields that Gson maps to center_x,
 * center_y and scale. The no-arg constructor gives center 0.5, 0.5 and scale 1. Because Gson
 * builds through a no-arg constructor when one exists, keys missing from the JSON keep those
 * values. No range is enforced on any field.
 */
package app.collage4;

import com.google.gson.annotations.SerializedName;

public final class CollageCrop {
    @SerializedName("center_x")
    private final float centerX;
    @SerializedName("center_y")
    private final float centerY;
    @SerializedName("scale")
    private final float scale;

    public CollageCrop(float centerX, float centerY, float scale) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
    }
    public CollageCrop() {
        this(0);
    }

    /**
     * The int is never read; this overload only supplies the defaults.
     */
    public CollageCrop(int ignored) {
        this(0.5f, 0.5f, 1.0f);
    }

    public final float getCenterX() {
        return this.centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    public final float getScale() {
        return this.scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollageCrop)) {
            return false;
        }
        CollageCrop that = (CollageCrop) o;
        // Float.compare keeps equals in step with Float.hashCode, treating NaN as equal to itself
        // and -0.0f as different from 0.0f.
        return Float.compare(this.centerX, that.centerX) == 0 &&
                Float.compare(this.centerY, that.centerY) == 0 &&
                Float.compare(this.scale, that.scale) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.centerX);
        result = 31 * result + Float.hashCode(this.centerY);
        result = 31 * result + Float.hashCode(this.scale);
        return result;
    }

    public String toString() {
        return "CollageCrop(centerX=" + this.centerX +
                ", centerY=" + this.centerY +
                ", scale=" + this.scale + ")";
    }
}
