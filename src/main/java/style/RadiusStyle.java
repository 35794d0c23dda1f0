/*
 * Holds a single mutable corner radius, defaulting to 0, with value-based equals, hashCode and
 * toString.
 */
package style;

import common.Outlines;

public final class RadiusStyle {

    public float cornerRadius = 0.0f;

    public RadiusStyle(int mask) {}

    public RadiusStyle() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN but 0.0f as unequal to -0.0f;
            // Float.hashCode below agrees with it.
            return (obj instanceof RadiusStyle) && Float.compare(this.cornerRadius, ((RadiusStyle) obj).cornerRadius) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.cornerRadius);
    }

    @Override
    public final String toString() {
        return Outlines.appendFloatAndFinish(new StringBuilder("RadiusStyle(cornerRadius="), this.cornerRadius, ")");
    }
}
