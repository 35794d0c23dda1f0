/*
 * Immutable value holding an image's width and height after rotation plus the rotation angle, with
 * equality, hashing and text built from all three fields.
 */
package app.media;

import app.hash.HashUtils;

public final class ImageSize {
    public final int rotatedHeight;
    public final int rotatedWidth;
    public final int rotationAngle;

    public ImageSize(int rotatedWidth, int rotatedHeight, int rotationAngle) {
        this.rotatedWidth = rotatedWidth;
        this.rotatedHeight = rotatedHeight;
        this.rotationAngle = rotationAngle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageSize)) return false;
        
        ImageSize that = (ImageSize) other;
        if (this.rotatedWidth != that.rotatedWidth) return false;
        if (this.rotatedHeight != that.rotatedHeight) return false;
        return this.rotationAngle == that.rotationAngle;
    }

    @Override
    public final int hashCode() {
        // Gives (width*31 + height)*31 + angle with int overflow wrapping; e.g. width 4, height 3,
        // angle 90 gives (124+3)*31+90 = 3937+90 = 4027.
        int result = Integer.hashCode(this.rotatedWidth) * 31;
        result = (Integer.hashCode(this.rotatedHeight) + result) * 31;
        return Integer.hashCode(this.rotationAngle) + result;
    }

    @Override
    public final String toString() {
        // The text labels read imageRotatedWidth and imageRotatedHeight, which differ from the
        // field names.
        StringBuilder sb = new StringBuilder("ImageSize(imageRotatedWidth=");
        sb.append(this.rotatedWidth);
        sb.append(", imageRotatedHeight=");
        sb.append(this.rotatedHeight);
        sb.append(", rotationAngle=");
        return HashUtils.buildWithSuffix(sb, this.rotationAngle, ")");
    }
}
