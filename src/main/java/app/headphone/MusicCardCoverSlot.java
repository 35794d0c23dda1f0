/*
 * Holds a card cover slot's centre, size ratio, corner ratio and placeholder hex colour string,
 * with field-by-field equals, hashCode and toString. MusicCardLayout.LayoutFactory creates these
 * slots from fixed numbers.
 */
package app.headphone;

import app.hash.HashUtils;
import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MusicCardCoverSlot {
    // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
    public float getCenterX() { return centerX; }
    public float getCenterY() { return centerY; }
    public float getCornerRatio() { return cornerRatio; }
    public String getPlaceholderHex() { return placeholderHex; }
    public float getSizeRatio() { return sizeRatio; }

    public final float centerX;
    public final float centerY;
    public final float cornerRatio;
    public final String placeholderHex;
    public final float sizeRatio;

    /**
     * The parameter order is centreX, centreY, sizeRatio, cornerRatio, hex. Both ratios are
     * floats, so swapping them compiles without error.
     */
    public MusicCardCoverSlot(float centerX, float centerY, float sizeRatio, float cornerRatio, String placeholderHex) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.sizeRatio = sizeRatio;
        this.cornerRatio = cornerRatio;
        this.placeholderHex = placeholderHex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicCardCoverSlot)) {
            return false;
        }
        MusicCardCoverSlot musicCardCoverSlot = (MusicCardCoverSlot) obj;
        // Float.compare is used so that NaN equals NaN and 0.0 differs from -0.0, in line with
        // Float.hashCode.
        if (Float.compare(this.centerX, musicCardCoverSlot.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, musicCardCoverSlot.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.sizeRatio, musicCardCoverSlot.sizeRatio) != 0) {
            return false;
        }
        // placeholderHex is compared null-safely here, but hashCode dereferences it, so it must be
        // non-null.
        return Float.compare(this.cornerRatio, musicCardCoverSlot.cornerRatio) == 0 && Intrinsics.areEqual(this.placeholderHex, musicCardCoverSlot.placeholderHex);
    }

    @Override
    public final int hashCode() {
        // The four floats are folded in the order centreX, centreY, sizeRatio, cornerRatio, and
        // then the hash of the hex string is added.
        return this.placeholderHex.hashCode() + HashUtils.hashFloat(this.cornerRatio, HashUtils.hashFloat(this.sizeRatio, HashUtils.hashFloat(this.centerY, Float.hashCode(this.centerX) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MusicCardCoverSlot(centerX=");
        sb.append(this.centerX);
        sb.append(", centerY=");
        sb.append(this.centerY);
        sb.append(", sizeRatio=");
        sb.append(this.sizeRatio);
        sb.append(", cornerRatio=");
        sb.append(this.cornerRatio);
        sb.append(", placeholderHex=");
        return HashUtils.appendAndBuild(sb, this.placeholderHex, ")");
    }
}
