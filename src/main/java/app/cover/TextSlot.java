/*
 * Holds one text element's position, size, colour and weight as SvgParser read them, and builds a
 * Paint to draw it. Instances are immutable and compare by value.
 */
package app.cover;

import android.graphics.Paint;
import android.graphics.Typeface;

import app.hash.HashUtils;

public final class TextSlot {
    public final float x;
    public final float y;
    public final float fontSize;
    public final int color;
    public final boolean isBold;

    public TextSlot(float x, float y, float fontSize, int color, boolean isBold) {
        this.x = x;
        this.y = y;
        this.fontSize = fontSize;
        this.color = color;
        this.isBold = isBold;
    }

    /**
     * Builds a new anti-aliased Paint on each call (flag 1 is Paint.ANTI_ALIAS_FLAG), so a caller
     * can change it without affecting others. Bold maps to Typeface.DEFAULT_BOLD, not to a
     * weight-specific font.
     */
    public final Paint createPaint() {
        Paint p = new Paint(1);
        p.setTextSize(this.fontSize);
        p.setColor(this.color);
        p.setTypeface(this.isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return p;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSlot)) return false;
        TextSlot that = (TextSlot) other;
        // Float.compare makes NaN equal to itself and keeps 0.0 distinct from -0.0.
        if (Float.compare(this.x, that.x) != 0) return false;
        if (Float.compare(this.y, that.y) != 0) return false;
        if (Float.compare(this.fontSize, that.fontSize) != 0) return false;
        if (this.color != that.color) return false;
        return this.isBold == that.isBold;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in in declaration order with 31 as the multiplier.
        int result = Float.hashCode(this.x) * 31;
        result = HashUtils.b(this.y, result, 31);
        result = HashUtils.b(this.fontSize, result, 31);
        result = (result + Integer.hashCode(this.color)) * 31;
        return Boolean.hashCode(this.isBold) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextSlot(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", isBold=");
        return HashUtils.build(sb, this.isBold, ")");
    }
}
