/*
 * Mutable settings for an ASCII background (pattern preset, spacing, font size, color and
 * opacity), with value equality over all five fields.
 */
package app.ascii.sticker;

import app.hash.HashUtils;

public final class AsciiParams {
    public final int colorArgb;
    public float opacity;
    public CharPattern preset;
    public float spacing;
    public float fontSize = 24.0f;

    /**
     * The int argument is ignored. Every instance starts with DUST, spacing 32, font size 24,
     * color -1 and opacity 0.28.
     */
    public AsciiParams(int i) {
        this.preset = CharPattern.DUST;
        this.spacing = 32.0f;
        this.colorArgb = -1;
        this.opacity = 0.28f;
    }

    public AsciiParams() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AsciiParams)) {
            return false;
        }
        AsciiParams asciiParams = (AsciiParams) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with Float.hashCode in hashCode.
        if (this.preset != asciiParams.preset || Float.compare(this.spacing, asciiParams.spacing) != 0 || Float.compare(this.fontSize, asciiParams.fontSize) != 0 || this.colorArgb != asciiParams.colorArgb || Float.compare(this.opacity, asciiParams.opacity) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Opacity, spacing, fontSize and preset are mutable, so changing them after an instance is
        // placed in a hash-based collection changes its hash.
        return Float.hashCode(this.opacity) + HashUtils.combine(this.colorArgb, HashUtils.combineFloat(this.fontSize, HashUtils.combineFloat(this.spacing, this.preset.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "AsciiParams(preset=" + this.preset + ", spacing=" + this.spacing + ", fontSize=" + this.fontSize + ", colorArgb=" + this.colorArgb + ", opacity=" + this.opacity + ")";
    }
}
