/*
 * Immutable value pairing a dot color with a mask color as packed ARGB ints, compared and hashed
 * by both fields.
 */
package app.album.media;

public final class SliceColor {
    public final int dotColor;
    public final int maskColor;

    public SliceColor(int dotColor, int maskColor) {
        this.dotColor = dotColor;
        this.maskColor = maskColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SliceColor)) {
            return false;
        }
        SliceColor sliceColor = (SliceColor) obj;
        // Both colors must match for equality, which keeps equals consistent with hashCode.
        if (this.dotColor != sliceColor.dotColor) {
            return false;
        }
        return this.maskColor == sliceColor.maskColor;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so dotColor 1 and maskColor 2 hash to 1*31+2
        // = 33; overflow simply wraps.
        return Integer.hashCode(this.maskColor) + Integer.hashCode(this.dotColor) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SliceColor(dotColor=");
        builder.append(this.dotColor);
        builder.append(", maskColor=");
        builder.append(this.maskColor);
        builder.append(')');
        return builder.toString();
    }
}
