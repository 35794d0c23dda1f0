/*
 * Holds an immutable pan, zoom and rotation for a canvas background, serialized by Gson under
 * snake_case keys. Values come from the identity default, the full constructor or copy$default,
 * and clamped returns a new object with every field forced into range.
 */
package app.collage4;

import com.google.gson.annotations.SerializedName;

import app.hash.HashUtils;
import kotlin.ranges.RangesKt;

public final class BackgroundTransform {
    @SerializedName("translation_x")
    private final float translationX;
    @SerializedName("translation_y")
    private final float translationY;
    @SerializedName("scale")
    private final float scale;
    @SerializedName("rotation_degrees")
    private final float rotationDegrees;

    /**
     * Chains to the int constructor, giving no translation, scale 1 and no rotation; Gson uses
     * this constructor, so keys missing from the JSON keep these values.
     */
    public BackgroundTransform() {
        this(0);
    }

    public BackgroundTransform(float translationX, float translationY, float scale, float rotationDegrees) {
        this.translationX = translationX;
        this.translationY = translationY;
        this.scale = scale;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * The int argument is ignored; it only gives a distinct signature for the defaults.
     */
    public BackgroundTransform(int i) {
        this(0.0f, 0.0f, 1.0f, 0.0f);
    }

    /**
     * Each set mask bit keeps the source's field instead of the argument: 1 translationX, 2
     * translationY, 4 scale, 8 rotationDegrees. With mask 12, the result takes the given
     * translations but keeps scale and rotation.
     */
    public static BackgroundTransform copy$default(BackgroundTransform backgroundTransform, float translationX, float translationY, float scale, float rotationDegrees, int mask) {
        if ((mask & 1) != 0) {
            translationX = backgroundTransform.translationX;
        }
        if ((mask & 2) != 0) {
            translationY = backgroundTransform.translationY;
        }
        if ((mask & 4) != 0) {
            scale = backgroundTransform.scale;
        }
        if ((mask & 8) != 0) {
            rotationDegrees = backgroundTransform.rotationDegrees;
        }
        return new BackgroundTransform(translationX, translationY, scale, rotationDegrees);
    }

    public final float getRotationDegrees() {
        return this.rotationDegrees;
    }

    public final float getScale() {
        return this.scale;
    }

    public final float getTranslationX() {
        return this.translationX;
    }

    public final float getTranslationY() {
        return this.translationY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackgroundTransform)) {
            return false;
        }

        BackgroundTransform backgroundTransform = (BackgroundTransform) other;

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        if (Float.compare(this.translationX, backgroundTransform.translationX) != 0) {
            return false;
        }
        if (Float.compare(this.translationY, backgroundTransform.translationY) != 0) {
            return false;
        }
        if (Float.compare(this.scale, backgroundTransform.scale) != 0) {
            return false;
        }
        if (Float.compare(this.rotationDegrees, backgroundTransform.rotationDegrees) != 0) {
            return false;
        }
        return true;
    }

    public final BackgroundTransform clamped() {
        // Translations are limited to [-2, 2] and scale to [0.25, 8], so 3 becomes 2 and a scale
        // of 0.1 becomes 0.25.
        float translationX = RangesKt.coerceIn(this.translationX, -2.0f, 2.0f);
        float translationY = RangesKt.coerceIn(this.translationY, -2.0f, 2.0f);
        float scale = RangesKt.coerceIn(this.scale, 0.25f, 8.0f);
        float rotationDegrees = this.rotationDegrees;

        float atan2Result = 0.0f;
        // atan2Result first acts as a flag: 1 for a finite rotation, 0 for NaN or infinity, which
        // resets the rotation to 0.
        if (!Float.isInfinite(rotationDegrees) && !Float.isNaN(rotationDegrees)) {
            atan2Result = 1;
        }
        if (atan2Result == 0) {
            atan2Result = 0.0f;
        } else {
            // Wraps into (-180, 180]: 450 gives 90, 270 gives -90, and -180 gives 180 because the
            // remainder keeps the dividend's sign.
            atan2Result = this.rotationDegrees % 360.0f;
            if (atan2Result > 180.0f) {
                atan2Result -= 360.0f;
            }
            if (atan2Result <= -180.0f) {
                atan2Result += 360.0f;
            }
        }
        return new BackgroundTransform(translationX, translationY, scale, atan2Result);
    }

    @Override
    public final int hashCode() {
        // Reads only the fields equals compares, folding translationY and scale through
        // HashUtils.accumulateFloat before adding rotation's hash.
        return Float.hashCode(this.rotationDegrees) + HashUtils.accumulateFloat(this.scale, HashUtils.accumulateFloat(this.translationY, Float.hashCode(this.translationX) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "CollageBackgroundTransform(translationX=" + this.translationX + ", translationY=" + this.translationY + ", scale=" + this.scale + ", rotationDegrees=" + this.rotationDegrees + ")";
    }
}
