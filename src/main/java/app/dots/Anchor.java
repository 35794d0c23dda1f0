/*
 * Anchor is an immutable value of three floats: a horizontal ratio, a vertical ratio and a profile
 * sample. Equality, hashing and the text form all cover the three fields in the same order, so
 * anchors can act as map keys or set members.
 */
package app.dots;

import app.hash.HashUtils;

public final class Anchor {
    public final float xRatio;
    public final float yRatio;
    public final float profileSample;

    public Anchor(float xRatio, float yRatio, float profileSample) {
        this.xRatio = xRatio;
        this.yRatio = yRatio;
        this.profileSample = profileSample;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Anchor)) {
            return false;
        }
        Anchor that = (Anchor) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(this.xRatio, that.xRatio) != 0) {
            return false;
        }
        if (Float.compare(this.yRatio, that.yRatio) != 0) {
            return false;
        }
        return Float.compare(this.profileSample, that.profileSample) == 0;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before the next field is added, so field
        // order changes the result.
        int h = Float.hashCode(this.xRatio);
        int h2 = HashUtils.hashFloat(this.yRatio, h * 31, 31);
        return Float.hashCode(this.profileSample) + h2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Anchor(xRatio=");
        sb.append(this.xRatio);
        sb.append(", yRatio=");
        sb.append(this.yRatio);
        sb.append(", profileSample=");
        return HashUtils.appendFloatEnd(sb, this.profileSample, ")");
    }
}
