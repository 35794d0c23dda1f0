/*
 * Holds three final values, opacity, dxRatio and notYet, with equality and hashing over all of
 * them.
 */
package app.sticker;

public final class SweepSlideState {
    public final float opacity;
    public final float dxRatio;
    public final boolean notYet;

    public SweepSlideState(float opacity, float dxRatio, boolean notYet) {
        this.opacity = opacity;
        this.dxRatio = dxRatio;
        this.notYet = notYet;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SweepSlideState)) return false;
        SweepSlideState that = (SweepSlideState) (other);
        // Float.compare makes NaN equal to itself and keeps 0.0 and -0.0 apart, consistent with
        // the Float.hashCode calls below.
        return Float.compare(this.opacity, that.opacity) == 0 && Float.compare(this.dxRatio, that.dxRatio) == 0 && this.notYet == that.notYet;
    }

    public final int hashCode() {
        int result;
        result = Float.hashCode(this.opacity);
        result = result * 31 + Float.hashCode(this.dxRatio);
        result = result * 31 + Boolean.hashCode(this.notYet);
        return result;
    }

    public final String toString() {
        return "SweepSlideState(opacity=" + this.opacity + ", dxRatio=" + this.dxRatio + ", notYet=" + this.notYet + ")";
    }
}
