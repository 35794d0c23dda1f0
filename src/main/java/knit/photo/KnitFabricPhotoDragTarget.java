/*
 * Value pairing a photo rectangle with a canvas side length; pickContent in
 * FabricSelectionController produces it from a bitmap and an editor state. Equality compares the
 * rect with RectF equality and the side with Float.compare.
 */
package knit.photo;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class KnitFabricPhotoDragTarget {
    public final float canvasSide;
    public final RectF photoRect;

    public KnitFabricPhotoDragTarget(RectF photoRect, float canvasSide) {
        this.photoRect = photoRect;
        this.canvasSide = canvasSide;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KnitFabricPhotoDragTarget)) {
            return false;
        }
        KnitFabricPhotoDragTarget it = (KnitFabricPhotoDragTarget) other;
        // Equality and hashCode follow the RectF's current coordinates, so its contents must not
        // change while this object is held in a hashed collection.
        if (!Intrinsics.areEqual(photoRect, it.photoRect)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different.
        return Float.compare(canvasSide, it.canvasSide) == 0;
    }

    @Override
    public final int hashCode() {
        return (photoRect.hashCode() * 31) + Float.hashCode(canvasSide);
    }

    @Override
    public final String toString() {
        return "KnitFabricPhotoDragTarget(photoRect=" + photoRect + ", canvasSide=" + canvasSide + ")";
    }
}
