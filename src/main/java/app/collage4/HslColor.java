/*
 * Holds a color as hue, saturation and lightness doubles, stored exactly as given with no range
 * checks, and compares colors by value.
 */
package app.collage4;

public final class HslColor {
    public final double hue;
    public final double saturation;
    public final double lightness;

    public HslColor(double hue2, double saturation2, double lightness2) {
        this.hue = hue2;
        this.saturation = saturation2;
        this.lightness = lightness2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HslColor)) {
            return false;
        }
        HslColor hslColor = (HslColor) other;
        // Double.compare makes NaN equal to itself and 0.0 unequal to -0.0, which is consistent
        // with the Double.hashCode used below.
        if (Double.compare(this.hue, hslColor.hue) != 0) {
            return false;
        }
        if (Double.compare(this.saturation, hslColor.saturation) != 0) {
            return false;
        }
        if (Double.compare(this.lightness, hslColor.lightness) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three component hashes with multiplier 31, in the same order that equals
        // compares them.
        return (((Double.hashCode(this.hue) * 31) + Double.hashCode(this.saturation)) * 31) + Double.hashCode(this.lightness);
    }

    @Override
    public final String toString() {
        return "HSL(hue=" + this.hue + ", saturation=" + this.saturation + ", lightness=" + this.lightness + ")";
    }
}
