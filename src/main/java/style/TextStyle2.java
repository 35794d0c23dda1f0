/*
 * Keeps text colors for the normal, pressed and disabled states, each with a dark variant, and
 * resolves the color to draw for a TextView. The two resolvers walk the set fields in priority
 * order. When none is set, they read the view's default text color and write it into
 * normalTextColor. The first call that falls through therefore changes this object's state,
 * including its equals and hashCode. Later calls return that cached value without asking the view
 * again.
 */
package style;

import android.content.res.ColorStateList;
import android.support.v4.media.session.b_2;
import android.widget.TextView;

import common.Outlines;

public final class TextStyle2 {

    // Integer.MAX_VALUE marks a color that has not been set
    public final int colorFallback = Integer.MAX_VALUE;
    public int normalTextColor = Integer.MAX_VALUE;
    public int normalTextColorDark = Integer.MAX_VALUE;
    public int pressedTextColor = Integer.MAX_VALUE;
    public int pressedTextColorDark = Integer.MAX_VALUE;
    public int disableTextColor = Integer.MAX_VALUE;
    public int disableTextColorDark = Integer.MAX_VALUE;

    public TextStyle2(int mask) {}

    public TextStyle2() {
        this(0);
    }

    // Falls back to the view's default text color (or gray) and remembers it as the normal color
    public final int resolveTextColor(TextView textView) {
        // The priority is disableTextColor, then pressedTextColor, then normalTextColor; the dark
        // variants are never read. Example: with pressedTextColor and normalTextColor both set,
        // the pressed color is returned.
        int disableColor = this.disableTextColor;
        int fallback = this.colorFallback;
        if (disableColor != fallback) {
            return disableColor;
        }
        if (this.pressedTextColor != fallback) {
            return this.pressedTextColor;
        }
        if (this.normalTextColor != fallback) {
            return this.normalTextColor;
        }
        // textView is dereferenced only here, once all three fields are unset. A null
        // getTextColors() result falls back to the fixed constant instead of throwing.
        ColorStateList textColors = textView.getTextColors();
        int defaultColor = textColors != null ? textColors.getDefaultColor() : -7829368;
        // Because the value is cached, if the view's text color changes later, this object keeps
        // returning the first value it saw.
        this.normalTextColor = defaultColor;
        return defaultColor;
    }

    public final int resolvePressedTextColor(TextView textView) {
        // Skips disableTextColor: the order is pressedTextColor, then normalTextColor, then the
        // view's default. That default is cached in normalTextColor just as in resolveTextColor,
        // so whichever resolver runs first fills it for both.
        int pressedColor = this.pressedTextColor;
        int fallback = this.colorFallback;
        if (pressedColor != fallback) {
            return pressedColor;
        }
        if (this.normalTextColor != fallback) {
            return this.normalTextColor;
        }
        ColorStateList textColors = textView.getTextColors();
        int defaultColor = textColors != null ? textColors.getDefaultColor() : -7829368;
        this.normalTextColor = defaultColor;
        return defaultColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextStyle2) {
                TextStyle2 textStyle2 = (TextStyle2) obj;
                if (this.colorFallback != textStyle2.colorFallback || this.normalTextColor != textStyle2.normalTextColor || this.normalTextColorDark != textStyle2.normalTextColorDark || this.pressedTextColor != textStyle2.pressedTextColor || this.pressedTextColorDark != textStyle2.pressedTextColorDark || this.disableTextColor != textStyle2.disableTextColor || this.disableTextColorDark != textStyle2.disableTextColorDark) {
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
        // Uses the same fold-by-31 scheme as the other styles, in the field order that equals
        // checks, with disableTextColorDark added last.
        return Integer.hashCode(this.disableTextColorDark) + b_2.c(this.disableTextColor, b_2.c(this.pressedTextColorDark, b_2.c(this.pressedTextColor, b_2.c(this.normalTextColorDark, b_2.c(this.normalTextColor, Integer.hashCode(this.colorFallback) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Unset colors print as 2147483647. A normalTextColor filled in by a resolver prints as
        // the cached view color.
        StringBuilder sb = new StringBuilder("TextStyle(colorFallback=");
        sb.append(this.colorFallback);
        sb.append(", normalTextColor=");
        sb.append(this.normalTextColor);
        sb.append(", normalTextColorDark=");
        sb.append(this.normalTextColorDark);
        sb.append(", pressedTextColor=");
        sb.append(this.pressedTextColor);
        sb.append(", pressedTextColorDark=");
        sb.append(this.pressedTextColorDark);
        sb.append(", disableTextColor=");
        sb.append(this.disableTextColor);
        sb.append(", disableTextColorDark=");
        return Outlines.appendIntAndFinish(sb, this.disableTextColorDark, ")");
    }
}
