/*
 * Immutable value for one paint stroke: its point lists, brush type, brush color name, brush size
 * and spacing, with value equality, hashing and a readable string form. equals compares the list
 * and the strings with null-tolerant equality and the floats with Float.compare, and hashCode uses
 * Float.hashCode, so equal snapshots always hash alike.
 */
package app.knit2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaintStrokeSnapshot {
    public final List<List<Float>> points;
    public final String brushType;
    public final String brushColorName;
    public final float brushSize;
    public final float spacingPx;

    /**
     * The points list is stored by reference, so later changes the caller makes to that list show
     * through points.
     */
    public PaintStrokeSnapshot(ArrayList points, String brushType, String brushColorName, float brushSize, float spacingPx) {
        this.points = points;
        this.brushType = brushType;
        this.brushColorName = brushColorName;
        this.brushSize = brushSize;
        this.spacingPx = spacingPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaintStrokeSnapshot)) return false;
        PaintStrokeSnapshot that = (PaintStrokeSnapshot)other;
        if (!Intrinsics.areEqual(this.points, that.points)) return false;
        if (!Intrinsics.areEqual(this.brushType, that.brushType)) return false;
        if (!Intrinsics.areEqual(this.brushColorName, that.brushColorName)) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, the same way
        // Float.hashCode does.
        if (!(Float.compare(this.brushSize, that.brushSize) == 0)) return false;
        return Float.compare(this.spacingPx, that.spacingPx) == 0;
    }
    @Override
    public final int hashCode() {
        int result = this.points.hashCode();
        result = result * 31 + this.brushType.hashCode();
        // brushColorName may be null and then adds 0; brushType is hashed directly.
        result = result * 31 + (this.brushColorName == null ? 0 : this.brushColorName.hashCode());
        result = result * 31 + Float.hashCode(this.brushSize);
        return result * 31 + Float.hashCode(this.spacingPx);
    }
    @Override
    public final String toString() {
        return "PaintStrokeSnapshot(points=" + this.points + ", brushType=" +this.brushType + ", brushColorName=" + this.brushColorName + ", brushSize=" + this.brushSize + ", spacingPx=" + this.spacingPx + ')';
    }
}
