/*
 * Holds the computed outline of one KnitPlacedMaterial: its bounds, centre, size, corner
 * coordinates and a handle position with its base angle and distance. All values are final and set
 * only by the constructor. Equality, hashing and toString cover every field, but the corner array
 * is handled differently in equality than in the other two.
 */
package knit.outline;

import android.graphics.RectF;

import app.knit.KnitPlacedMaterial;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class KnitMaterialOutline {
    public final KnitPlacedMaterial material;
    public final RectF bounds;
    public final float centerX;
    public final float centerY;
    public final float width;
    public final float height;
    /**
     * The array is stored as passed in, not copied, so changes made through either reference are
     * visible in both.
     */
    public final float[] cornersBitmap;
    public final float handleBitmapX;
    public final float handleBitmapY;
    public final float baseHandleAngleDegrees;
    public final float handleDistance;

    public KnitMaterialOutline(KnitPlacedMaterial material, RectF bounds, float centerX, float centerY, float width, float height, float[] cornersBitmap, float handleBitmapX, float handleBitmapY, float baseHandleAngleDegrees, float handleDistance) {
        this.material = material;
        this.bounds = bounds;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.cornersBitmap = cornersBitmap;
        this.handleBitmapX = handleBitmapX;
        this.handleBitmapY = handleBitmapY;
        this.baseHandleAngleDegrees = baseHandleAngleDegrees;
        this.handleDistance = handleDistance;
    }

    // cornersBitmap 以參照比較，但以內容計算雜湊與字串。
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KnitMaterialOutline)) return false;
        KnitMaterialOutline that = (KnitMaterialOutline) (other);
        return Intrinsics.areEqual(this.material, that.material) && Intrinsics.areEqual(this.bounds, that.bounds) && Float.compare(this.centerX, that.centerX) == 0 && Float.compare(this.centerY, that.centerY) == 0 && Float.compare(this.width, that.width) == 0 && Float.compare(this.height, that.height) == 0 && Intrinsics.areEqual(this.cornersBitmap, that.cornersBitmap) && Float.compare(this.handleBitmapX, that.handleBitmapX) == 0 && Float.compare(this.handleBitmapY, that.handleBitmapY) == 0 && Float.compare(this.baseHandleAngleDegrees, that.baseHandleAngleDegrees) == 0 && Float.compare(this.handleDistance, that.handleDistance) == 0;
    }

    /**
     * Because the array is hashed by content but compared by reference, two outlines with equal
     * corner values in separate arrays hash the same yet compare unequal.
     */
    public final int hashCode() {
        int result;
        result = material.hashCode();
        result = result * 31 + bounds.hashCode();
        result = result * 31 + Float.hashCode(this.centerX);
        result = result * 31 + Float.hashCode(this.centerY);
        result = result * 31 + Float.hashCode(this.width);
        result = result * 31 + Float.hashCode(this.height);
        result = result * 31 + Arrays.hashCode(this.cornersBitmap);
        result = result * 31 + Float.hashCode(this.handleBitmapX);
        result = result * 31 + Float.hashCode(this.handleBitmapY);
        result = result * 31 + Float.hashCode(this.baseHandleAngleDegrees);
        result = result * 31 + Float.hashCode(this.handleDistance);
        return result;
    }

    public final String toString() {
        // Arrays.toString prints the corner values themselves, not the array's identity.
        return "KnitMaterialOutline(material=" + this.material + ", bounds=" + this.bounds + ", centerX=" + this.centerX + ", centerY=" + this.centerY + ", width=" + this.width + ", height=" + this.height + ", cornersBitmap=" + Arrays.toString(this.cornersBitmap) + ", handleBitmapX=" + this.handleBitmapX + ", handleBitmapY=" + this.handleBitmapY + ", baseHandleAngleDegrees=" + this.baseHandleAngleDegrees + ", handleDistance=" + this.handleDistance + ")";
    }
}
