/*
 * Holds four mutable corner radii (top-left, top-right, bottom-right and bottom-left), all
 * defaulting to 0. The radii are compared, hashed and printed by value.
 */
package style;

import common.Outlines;

public final class RoundRadiusStyle {

    public float radiusTL = 0.0f;
    public float radiusTR = 0.0f;
    public float radiusBR = 0.0f;
    public float radiusBL = 0.0f;

    public RoundRadiusStyle(int mask) {}

    public RoundRadiusStyle() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoundRadiusStyle) {
                RoundRadiusStyle roundRadiusStyle = (RoundRadiusStyle) obj;
                // Each radius is compared with Float.compare, so NaN matches NaN while 0.0f and
                // -0.0f differ.
                if (Float.compare(this.radiusTL, roundRadiusStyle.radiusTL) != 0 || Float.compare(this.radiusTR, roundRadiusStyle.radiusTR) != 0 || Float.compare(this.radiusBR, roundRadiusStyle.radiusBR) != 0 || Float.compare(this.radiusBL, roundRadiusStyle.radiusBL) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the corners in TL, TR, BR, BL order, starting from Float.hashCode(radiusTL) * 31
        // and adding radiusBL last. The result therefore depends on which corner holds which
        // value, not just on the set of values.
        return Float.hashCode(this.radiusBL) + Outlines.hashFloat(this.radiusBR, Outlines.hashFloat(this.radiusTR, Float.hashCode(this.radiusTL) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The labels use radius_TL style names rather than the field names.
        StringBuilder sb = new StringBuilder("RoundRadiusStyle(radius_TL=");
        sb.append(this.radiusTL);
        sb.append(", radius_TR=");
        sb.append(this.radiusTR);
        sb.append(", radius_BR=");
        sb.append(this.radiusBR);
        sb.append(", radius_BL=");
        return Outlines.appendFloatAndFinish(sb, this.radiusBL, ")");
    }
}
