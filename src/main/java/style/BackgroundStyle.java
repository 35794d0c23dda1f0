/*
 * Stores a mutable set of background colors for the normal, pressed and disabled states. Each
 * state has a dark variant and start/end gradient pairs, and the class also holds ripple colors
 * and a gradient orientation. Every color field starts at Integer.MAX_VALUE, which the resolve
 * methods treat as unset, so a caller fills only the fields it needs. The resolvers then return
 * the first set field in a fixed priority order. equals, hashCode and toString cover every field,
 * so two styles with the same settings compare equal and hash alike.
 */
package style;

import android.graphics.drawable.GradientDrawable;

import android.support.v4.media.session.b_2;

import common.Outlines;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundStyle {

    // Integer.MAX_VALUE marks a color that has not been set
    public final int colorFallback = Integer.MAX_VALUE;
    public int colorNormal = Integer.MAX_VALUE;
    public int colorNormalDark = Integer.MAX_VALUE;
    public int colorPressed = Integer.MAX_VALUE;
    public int colorPressedDark = Integer.MAX_VALUE;
    public int colorDisable = Integer.MAX_VALUE;
    public int colorDisableDark = Integer.MAX_VALUE;
    public int colorNormalStart = Integer.MAX_VALUE;
    public int colorNormalStartDark = Integer.MAX_VALUE;
    public int colorNormalEnd = Integer.MAX_VALUE;
    public int colorNormalEndDark = Integer.MAX_VALUE;
    public int colorPressedStart = Integer.MAX_VALUE;
    public int colorPressedStartDark = Integer.MAX_VALUE;
    public int colorPressedEnd = Integer.MAX_VALUE;
    public int colorPressedEndDark = Integer.MAX_VALUE;
    public int colorDisableStart = Integer.MAX_VALUE;
    public int colorDisableStartDark = Integer.MAX_VALUE;
    public int colorDisableEnd = Integer.MAX_VALUE;
    public int colorDisableEndDark = Integer.MAX_VALUE;
    /**
     * Defaults to LEFT_RIGHT but may be assigned null; equals and hashCode both tolerate a null
     * here.
     */
    public GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    public int colorRippleNormal = Integer.MAX_VALUE;
    public int colorRippleNormalDark = Integer.MAX_VALUE;
    public int colorRipplePressed = Integer.MAX_VALUE;
    public int colorRipplePressedDark = Integer.MAX_VALUE;

    public BackgroundStyle(int mask) {}

    public BackgroundStyle() {
        this(0);
    }

    // Picks the first set normal color (dark variants first when dark), falling back to gray
    public final int resolveNormalColor(boolean dark) {
        // When dark is true the lookup order is colorRippleNormalDark, colorNormalStartDark,
        // colorNormalDark, and then the light chain colorRippleNormal, colorNormalStart,
        // colorNormal. Example: with dark=true and only colorNormal set, all three dark fields are
        // skipped and colorNormal is returned. colorNormalEnd and the disable colors are never
        // consulted.
        int fallback = colorFallback;
        // With dark=false the dark fields are skipped even when they are set, and only the light
        // chain is tried.
        if (dark) {
            if (colorRippleNormalDark != fallback) {
                return colorRippleNormalDark;
            }
            if (colorNormalStartDark != fallback) {
                return colorNormalStartDark;
            }
            if (colorNormalDark != fallback) {
                return colorNormalDark;
            }
        }
        if (colorRippleNormal != fallback) {
            return colorRippleNormal;
        }
        if (colorNormalStart != fallback) {
            return colorNormalStart;
        }
        if (colorNormal != fallback) {
            return colorNormal;
        }
        // Reached only when all three light fields are unset, and, for dark=true, all three dark
        // fields as well.
        return -7829368;
    }

    // Picks the first set pressed color (dark variants first when dark), falling back to gray
    public final int resolvePressedColor(boolean dark) {
        // Mirrors resolveNormalColor over the pressed fields: the ripple color first, then the
        // gradient start, then the plain pressed color, with dark before light when dark is true.
        // colorPressedEnd is never read here.
        int fallback = colorFallback;
        if (dark) {
            if (colorRipplePressedDark != fallback) {
                return colorRipplePressedDark;
            }
            if (colorPressedStartDark != fallback) {
                return colorPressedStartDark;
            }
            if (colorPressedDark != fallback) {
                return colorPressedDark;
            }
        }
        if (colorRipplePressed != fallback) {
            return colorRipplePressed;
        }
        if (colorPressedStart != fallback) {
            return colorPressedStart;
        }
        if (colorPressed != fallback) {
            return colorPressed;
        }
        return -7829368;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BackgroundStyle) {
                BackgroundStyle backgroundStyle = (BackgroundStyle) obj;
                // Fields are compared one by one. gradientOrientation goes through
                // Intrinsics.areEqual, which returns true when both are null and otherwise
                // delegates to equals.
                if (this.colorFallback != backgroundStyle.colorFallback || this.colorNormal != backgroundStyle.colorNormal || this.colorNormalDark != backgroundStyle.colorNormalDark || this.colorPressed != backgroundStyle.colorPressed || this.colorPressedDark != backgroundStyle.colorPressedDark || this.colorDisable != backgroundStyle.colorDisable || this.colorDisableDark != backgroundStyle.colorDisableDark || this.colorNormalStart != backgroundStyle.colorNormalStart || this.colorNormalStartDark != backgroundStyle.colorNormalStartDark || this.colorNormalEnd != backgroundStyle.colorNormalEnd || this.colorNormalEndDark != backgroundStyle.colorNormalEndDark || this.colorPressedStart != backgroundStyle.colorPressedStart || this.colorPressedStartDark != backgroundStyle.colorPressedStartDark || this.colorPressedEnd != backgroundStyle.colorPressedEnd || this.colorPressedEndDark != backgroundStyle.colorPressedEndDark || this.colorDisableStart != backgroundStyle.colorDisableStart || this.colorDisableStartDark != backgroundStyle.colorDisableStartDark || this.colorDisableEnd != backgroundStyle.colorDisableEnd || this.colorDisableEndDark != backgroundStyle.colorDisableEndDark || !Intrinsics.areEqual(this.gradientOrientation, backgroundStyle.gradientOrientation) || this.colorRippleNormal != backgroundStyle.colorRippleNormal || this.colorRippleNormalDark != backgroundStyle.colorRippleNormalDark || this.colorRipplePressed != backgroundStyle.colorRipplePressed || this.colorRipplePressedDark != backgroundStyle.colorRipplePressedDark) {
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
        // Folds the fields in the same order that equals checks them, using 31 as the multiplier,
        // so equal styles hash alike. The last field, colorRipplePressedDark, is added without a
        // trailing multiply.
        int result = Integer.hashCode(colorFallback) * 31;
        result = b_2.c(colorNormal, result, 31);
        result = b_2.c(colorNormalDark, result, 31);
        result = b_2.c(colorPressed, result, 31);
        result = b_2.c(colorPressedDark, result, 31);
        result = b_2.c(colorDisable, result, 31);
        result = b_2.c(colorDisableDark, result, 31);
        result = b_2.c(colorNormalStart, result, 31);
        result = b_2.c(colorNormalStartDark, result, 31);
        result = b_2.c(colorNormalEnd, result, 31);
        result = b_2.c(colorNormalEndDark, result, 31);
        result = b_2.c(colorPressedStart, result, 31);
        result = b_2.c(colorPressedStartDark, result, 31);
        result = b_2.c(colorPressedEnd, result, 31);
        result = b_2.c(colorPressedEndDark, result, 31);
        result = b_2.c(colorDisableStart, result, 31);
        result = b_2.c(colorDisableStartDark, result, 31);
        result = b_2.c(colorDisableEnd, result, 31);
        result = b_2.c(colorDisableEndDark, result, 31);
        GradientDrawable.Orientation orientation = gradientOrientation;
        // A null orientation contributes 0, which matches the null-tolerant comparison in equals.
        result = (result + (orientation != null ? orientation.hashCode() : 0)) * 31;
        result = b_2.c(colorRippleNormal, result, 31);
        result = b_2.c(colorRippleNormalDark, result, 31);
        result = b_2.c(colorRipplePressed, result, 31);
        return Integer.hashCode(colorRipplePressedDark) + result;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order. Colors print as signed decimal
        // ints, so an unset color shows as 2147483647.
        StringBuilder sb = new StringBuilder("BackgroundStyle(colorFallback=");
        sb.append(this.colorFallback);
        sb.append(", colorNormal=");
        sb.append(this.colorNormal);
        sb.append(", colorNormalDark=");
        sb.append(this.colorNormalDark);
        sb.append(", colorPressed=");
        sb.append(this.colorPressed);
        sb.append(", colorPressedDark=");
        sb.append(this.colorPressedDark);
        sb.append(", colorDisable=");
        sb.append(this.colorDisable);
        sb.append(", colorDisableDark=");
        sb.append(this.colorDisableDark);
        sb.append(", colorNormalStart=");
        sb.append(this.colorNormalStart);
        sb.append(", colorNormalStartDark=");
        sb.append(this.colorNormalStartDark);
        sb.append(", colorNormalEnd=");
        sb.append(this.colorNormalEnd);
        sb.append(", colorNormalEndDark=");
        sb.append(this.colorNormalEndDark);
        sb.append(", colorPressedStart=");
        sb.append(this.colorPressedStart);
        sb.append(", colorPressedStartDark=");
        sb.append(this.colorPressedStartDark);
        sb.append(", colorPressedEnd=");
        sb.append(this.colorPressedEnd);
        sb.append(", colorPressedEndDark=");
        sb.append(this.colorPressedEndDark);
        sb.append(", colorDisableStart=");
        sb.append(this.colorDisableStart);
        sb.append(", colorDisableStartDark=");
        sb.append(this.colorDisableStartDark);
        sb.append(", colorDisableEnd=");
        sb.append(this.colorDisableEnd);
        sb.append(", colorDisableEndDark=");
        sb.append(this.colorDisableEndDark);
        sb.append(", gradientOrientation=");
        sb.append(this.gradientOrientation);
        sb.append(", colorRippleNormal=");
        sb.append(this.colorRippleNormal);
        sb.append(", colorRippleNormalDark=");
        sb.append(this.colorRippleNormalDark);
        sb.append(", colorRipplePressed=");
        sb.append(this.colorRipplePressed);
        sb.append(", colorRipplePressedDark=");
        return Outlines.appendIntAndFinish(sb, this.colorRipplePressedDark, ")");
    }
}
