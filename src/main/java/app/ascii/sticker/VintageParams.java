/*
 * Holds four mutable float parameters (saturation, contrast, brightness and blur radius), with
 * value-based equals, hashCode and toString. The no-argument constructor sets the defaults 0.72,
 * 1.08, 0.03 and 0.6. The int constructor delegates to it, so both start out equal.
 */
package app.ascii.sticker;

import app.hash.HashUtils;

public final class VintageParams {
    public float saturation;
    public float contrast;
    public float brightness;
    public float blurRadius;

    public VintageParams() {
        this.saturation = 0.72F;
        this.contrast = 1.08F;
        this.brightness = 0.03F;
        this.blurRadius = 0.6F;
    }

    public VintageParams(int mask) {
        this();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VintageParams)) {
            return false;
        } else {
            VintageParams params = (VintageParams)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            if (Float.compare(this.saturation, params.saturation) != 0) {
                return false;
            } else if (Float.compare(this.contrast, params.contrast) != 0) {
                return false;
            } else {
                return Float.compare(this.brightness, params.brightness) != 0 ? false : Float.compare(this.blurRadius, params.blurRadius) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.blurRadius) + HashUtils.combine(this.brightness, HashUtils.combine(this.contrast, Float.hashCode(this.saturation) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, for example VintageParams(saturation=0.72,
        // contrast=1.08, brightness=0.03, blurRadius=0.6) for the defaults.
        return "VintageParams(saturation=" + this.saturation + ", contrast=" + this.contrast + ", brightness=" + this.brightness + ", blurRadius=" + this.blurRadius + ")";
    }
}
