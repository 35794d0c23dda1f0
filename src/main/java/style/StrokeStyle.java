/*
 * Describes a border stroke: a width defaulting to 0, plus colors for the normal, pressed and
 * disabled states, each with a dark variant. Colors start at Integer.MAX_VALUE, the same unset
 * marker used by the other style holders. No method here resolves them; the class only carries the
 * values and compares, hashes and prints them field by field.
 */
package style;

import android.support.v4.media.session.b_2;

import common.Outlines;

public final class StrokeStyle {

    // Integer.MAX_VALUE marks a color that has not been set
    public final int colorFallback = Integer.MAX_VALUE;
    public float strokeWidth = 0.0f;
    public int strokeColor = Integer.MAX_VALUE;
    public int strokeColorDark = Integer.MAX_VALUE;
    public int strokePressColor = Integer.MAX_VALUE;
    public int strokePressColorDark = Integer.MAX_VALUE;
    public int strokeDisableColor = Integer.MAX_VALUE;
    public int strokeDisableColorDark = Integer.MAX_VALUE;

    public StrokeStyle(int mask) {}

    public StrokeStyle() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // strokeWidth is the only float field and is checked with Float.compare, so NaN widths
            // match each other while 0.0f and -0.0f do not. Every color, set or unset, must match
            // exactly.
            return (obj instanceof StrokeStyle) && this.colorFallback == ((StrokeStyle) obj).colorFallback && Float.compare(this.strokeWidth, ((StrokeStyle) obj).strokeWidth) == 0 && this.strokeColor == ((StrokeStyle) obj).strokeColor && this.strokeColorDark == ((StrokeStyle) obj).strokeColorDark && this.strokePressColor == ((StrokeStyle) obj).strokePressColor && this.strokePressColorDark == ((StrokeStyle) obj).strokePressColorDark && this.strokeDisableColor == ((StrokeStyle) obj).strokeDisableColor && this.strokeDisableColorDark == ((StrokeStyle) obj).strokeDisableColorDark;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The nesting runs inside out: colorFallback first, then strokeWidth, then strokeColor
        // through strokeDisableColor, each folded in with multiplier 31. strokeDisableColorDark is
        // added last, matching the field order that equals checks.
        return Integer.hashCode(this.strokeDisableColorDark) + b_2.c(this.strokeDisableColor, b_2.c(this.strokePressColorDark, b_2.c(this.strokePressColor, b_2.c(this.strokeColorDark, b_2.c(this.strokeColor, Outlines.hashFloat(this.strokeWidth, Integer.hashCode(this.colorFallback) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Unset colors print as 2147483647, and strokeWidth prints in Java's float notation, such
        // as 0.0.
        StringBuilder sb = new StringBuilder("StrokeStyle(colorFallback=");
        sb.append(this.colorFallback);
        sb.append(", strokeWidth=");
        sb.append(this.strokeWidth);
        sb.append(", strokeColor=");
        sb.append(this.strokeColor);
        sb.append(", strokeColorDark=");
        sb.append(this.strokeColorDark);
        sb.append(", strokePressColor=");
        sb.append(this.strokePressColor);
        sb.append(", strokePressColorDark=");
        sb.append(this.strokePressColorDark);
        sb.append(", strokeDisableColor=");
        sb.append(this.strokeDisableColor);
        sb.append(", strokeDisableColorDark=");
        return Outlines.appendIntAndFinish(sb, this.strokeDisableColorDark, ")");
    }
}
