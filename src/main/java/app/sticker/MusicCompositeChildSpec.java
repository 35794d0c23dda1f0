/*
 * Holds one child of a composite shape as fourteen final fields copied from a ChildDto. Equality,
 * hashing and toString cover every field, so two children loaded from identical JSON entries
 * compare equal.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;

/** 組合 shape 中單一子素材的規格。 */
public final class MusicCompositeChildSpec {
    public final String asset;
    public final float offsetX;
    public final float offsetY;
    public final float size;
    public final float rotation;
    /**
     * When built by ChildDto.toSpec this is "#FFFFFF" unless the manifest sets it.
     */
    public final String defaultColor;
    public final boolean lockColor;
    public final boolean animatable;
    public final boolean gentle;
    public final boolean sweepReveal;
    public final boolean flow;
    /**
     * Only this field is allowed to be null in hashCode. By default it is null when the manifest
     * omits "liveAsset".
     */
    public final String liveAsset;
    public final boolean widthAwareScale;
    public final boolean shakeAfterSweep;

    /**
     * Parameters are taken in the same positional order ChildDto.toSpec uses.
     */
    public MusicCompositeChildSpec(String asset, float offsetX, float offsetY, float size, float rotation, String defaultColor, boolean lockColor, boolean animatable, boolean gentle, boolean sweepReveal, boolean flow, String liveAsset, boolean widthAwareScale, boolean shakeAfterSweep) {
        this.asset = asset;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.size = size;
        this.rotation = rotation;
        this.defaultColor = defaultColor;
        this.lockColor = lockColor;
        this.animatable = animatable;
        this.gentle = gentle;
        this.sweepReveal = sweepReveal;
        this.flow = flow;
        this.liveAsset = liveAsset;
        this.widthAwareScale = widthAwareScale;
        this.shakeAfterSweep = shakeAfterSweep;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MusicCompositeChildSpec)) return false;
        MusicCompositeChildSpec that = (MusicCompositeChildSpec) (other);
        // Floats are compared with Float.compare, so NaN equals NaN but 0.0 differs from -0.0.
        // This matches Float.hashCode below.
        return Intrinsics.areEqual(this.asset, that.asset) && Float.compare(this.offsetX, that.offsetX) == 0 && Float.compare(this.offsetY, that.offsetY) == 0 && Float.compare(this.size, that.size) == 0 && Float.compare(this.rotation, that.rotation) == 0 && Intrinsics.areEqual(this.defaultColor, that.defaultColor) && this.lockColor == that.lockColor && this.animatable == that.animatable && this.gentle == that.gentle && this.sweepReveal == that.sweepReveal && this.flow == that.flow && Intrinsics.areEqual(this.liveAsset, that.liveAsset) && this.widthAwareScale == that.widthAwareScale && this.shakeAfterSweep == that.shakeAfterSweep;
    }

    public final int hashCode() {
        int result;
        // asset and defaultColor are hashed without a null check, unlike liveAsset.
        result = asset.hashCode();
        result = result * 31 + Float.hashCode(this.offsetX);
        result = result * 31 + Float.hashCode(this.offsetY);
        result = result * 31 + Float.hashCode(this.size);
        result = result * 31 + Float.hashCode(this.rotation);
        result = result * 31 + defaultColor.hashCode();
        result = result * 31 + Boolean.hashCode(this.lockColor);
        result = result * 31 + Boolean.hashCode(this.animatable);
        result = result * 31 + Boolean.hashCode(this.gentle);
        result = result * 31 + Boolean.hashCode(this.sweepReveal);
        result = result * 31 + Boolean.hashCode(this.flow);
        result = result * 31 + (this.liveAsset == null ? 0 : this.liveAsset.hashCode());
        result = result * 31 + Boolean.hashCode(this.widthAwareScale);
        result = result * 31 + Boolean.hashCode(this.shakeAfterSweep);
        return result;
    }

    public final String toString() {
        return "MusicCompositeChildSpec(asset=" + this.asset + ", offsetX=" + Float.valueOf(this.offsetX) + ", offsetY=" + Float.valueOf(this.offsetY) + ", size=" + Float.valueOf(this.size) + ", rotation=" + Float.valueOf(this.rotation) + ", defaultColor=" + this.defaultColor + ", lockColor=" + this.lockColor + ", animatable=" + this.animatable + ", gentle=" + this.gentle + ", sweepReveal=" + this.sweepReveal + ", flow=" + this.flow + ", liveAsset=" + this.liveAsset + ", widthAwareScale=" + this.widthAwareScale + ", shakeAfterSweep=" + this.shakeAfterSweep + ")";
    }
}
