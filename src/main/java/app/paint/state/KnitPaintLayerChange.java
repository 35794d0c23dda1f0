/*
 * A value holder around one StrokeLayer, with equality, hash and text form all based on that layer
 * alone.
 */
package app.paint.state;

import app.collage.stroke.StrokeLayer;

import kotlin.jvm.internal.Intrinsics;

public final class KnitPaintLayerChange {
    public final StrokeLayer paintLayer;

    public KnitPaintLayerChange(StrokeLayer strokeLayer) {
        paintLayer = strokeLayer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Intrinsics.areEqual treats two null layers as equal and otherwise uses the layer's own
        // equals.
        return (other instanceof KnitPaintLayerChange) && Intrinsics.areEqual(paintLayer, ((KnitPaintLayerChange) other).paintLayer);
    }

    @Override
    public int hashCode() {
        // A null layer hashes to 0, which agrees with equals treating two null layers as equal.
        return (paintLayer == null) ? 0 : paintLayer.hashCode();
    }

    @Override
    public String toString() {
        return "KnitPaintLayerChange(paintLayer=" + paintLayer + ")";
    }
}
