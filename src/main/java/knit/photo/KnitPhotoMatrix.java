/*
 * Mutable holder of the matrices and bounds used to map touch points onto the knit photo. Of
 * these, only initialMatrix maps points here. transformedPoint runs a point through it once
 * isInitialized is set, and each clamp method limits one mapped coordinate to between 0 and a
 * given maximum. reset empties both rects, resets all four matrices and clears the flag.
 */
package knit.photo;

import android.graphics.Matrix;
import android.graphics.RectF;

import kotlin.ranges.RangesKt;

import kotlin.Pair;

public final class KnitPhotoMatrix {
    public final RectF transformedBounds = new RectF();
    public final RectF viewBounds = new RectF();
    public final Matrix transformedBoundMatrix = new Matrix();
    public final Matrix transformedMatrix = new Matrix();
    public final Matrix transformMatrix = new Matrix();
    public final Matrix initialMatrix = new Matrix();
    /**
     * Scratch pair reused by each transformedPoint call, so no array is allocated per point.
     */
    public final float[] point = new float[2];
    public final float[] values = new float[9];
    /**
     * reset sets this to false. While it is false, transformedPoint returns null and both clamp
     * methods return 0.
     */
    public boolean isInitialized;

    public final void reset() {
        transformedBounds.setEmpty();
        viewBounds.setEmpty();
        transformedBoundMatrix.reset();
        transformMatrix.reset();
        initialMatrix.reset();
        transformedMatrix.reset();
        isInitialized = false;
    }

    public final Pair<Float, Float> transformedPoint(float currentX, float currentY) {
        if (!isInitialized) {
            return null;
        }
        float[] points = point;
        points[0] = currentX;
        points[1] = currentY;
        // mapPoints writes the mapped coordinates back into the same array in place.
        initialMatrix.mapPoints(points);
        return (Pair<Float, Float>) new Pair(Float.valueOf(points[0]), Float.valueOf(points[1]));
    }

    public final float clampCurrrentX(float currentX, float currentY, float defaultValue) {
        Pair<Float, Float> newPoint = transformedPoint(currentX, currentY);
        if (newPoint == null) {
            return 0.0F;
        }
        // A negative defaultValue collapses the range to [0,0]. Example: a mapped x of 120 with
        // defaultValue 100 gives 100, and with -5 gives 0.
        return RangesKt.coerceIn(newPoint.getFirst().floatValue(), 0.0F, defaultValue < 0.0F ? 0.0F : defaultValue);
    }

    public final float clampCurrentY(float currentX, float currentY, float defaultValue) {
        Pair<Float, Float> newPoint = transformedPoint(currentX, currentY);
        if (newPoint == null) {
            return 0.0F;
        }
        return RangesKt.coerceIn(newPoint.getSecond().floatValue(), 0.0F, defaultValue < 0.0F ? 0.0F : defaultValue);
    }
}
