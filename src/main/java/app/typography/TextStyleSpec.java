/*
 * Holds one text style's settings as public final fields, assigned once from the constructor
 * without checks.
 */
package app.typography;

public final class TextStyleSpec {
    public final int emphasis;
    public final NumberSystem fontFamily;
    public final int lineHeight;
    public final int size;
    public final int[] widths;

    public TextStyleSpec(int[] widths, int size, int lineHeight, NumberSystem fontFamily, int emphasis) {
        // Stores the caller's array reference, so later writes to that array change these widths.
        this.widths = widths;
        this.size = size;
        this.lineHeight = lineHeight;
        this.fontFamily = fontFamily;
        this.emphasis = emphasis;
    }
}
