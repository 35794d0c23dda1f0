/*
 * Holds three mutable PointF points, a vertex and its in and out tangents. The no-argument
 * constructor creates fresh points at the origin, while the other constructor keeps the given
 * objects by reference, so later changes to them show through.
 */
package lottie.cache;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class BezierData {
    public final PointF vertex;
    public final PointF inTangent;
    public final PointF outTangent;

    public BezierData() {
        this.vertex = new PointF();
        this.inTangent = new PointF();
        this.outTangent = new PointF();
    }

    public BezierData(PointF vertex, PointF inTangent, PointF outTangent) {
        this.vertex = vertex;
        this.inTangent = inTangent;
        this.outTangent = outTangent;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final String toString() {
        return String.format("", outTangent.x, outTangent.y, vertex.x, vertex.y, inTangent.x, inTangent.y);
    }
}
