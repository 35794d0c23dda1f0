/*
 * Holds one freehand drawing layer as an immutable value: finished strokes, plus an optional
 * stroke still being drawn. Each new touch point yields a new StrokeLayer through addPoint.
 * Drawing copies the source bitmap onto the canvas and then paints every stroke on top. Each
 * stroke is drawn by stamping its overlay repeatedly along the polyline of its points, spaced by
 * the overlay size and turned to face the direction of the current segment.
 */
package app.collage.stroke;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import app.dots.EditLayer;

import app.overlay.Overlay;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StrokeLayer implements EditLayer {
    public final String id;
    public final List<StrokeLayer.Stroke> strokes;
    public final StrokeLayer.Stroke activeStroke;
    public final boolean visible;

    public StrokeLayer(String id, List<StrokeLayer.Stroke> strokes, StrokeLayer.Stroke activeStroke, boolean visible) {
        this.id = id;
        this.strokes = strokes;
        this.activeStroke = activeStroke;
        this.visible = visible;
    }

    /**
     * The finished strokes list is shared with the new layer, and only the active stroke is
     * rebuilt with one more point.
     */
    public final StrokeLayer addPoint(float x, float y) {
        // With no stroke in progress, points are ignored and the same instance is returned.
        if (activeStroke == null) return this;

        List<PointF> newPoints = kotlin.collections.CollectionsKt.plus((Collection) activeStroke.points, new PointF(x, y));
        StrokeLayer.Stroke newActiveStroke = new StrokeLayer.Stroke(newPoints, activeStroke.stamp);
        return new StrokeLayer(id, strokes, newActiveStroke, visible);
    }

    @Override
    public final void draw(Canvas canvas, Bitmap original) {
        // The source is painted at the origin unscaled, so the strokes sit over it in source pixel
        // coordinates.
        canvas.drawBitmap(original, 0.0f, 0.0f, (android.graphics.Paint) null);
        drawStrokes(canvas);
    }

    public final void drawStrokes(Canvas canvas) {
        for (StrokeLayer.Stroke stroke : strokes) {
            drawStroke(canvas, stroke);
        }
        // The in-progress stroke is drawn last, so it appears above every finished stroke.
        if (activeStroke != null) {
            drawStroke(canvas, activeStroke);
        }
    }

    @Override
    public final void release() {
    }

    /**
     * Gets its result in three steps: a lone point becomes one unrotated stamp; otherwise a stamp
     * goes at the start point, and then further stamps are laid at fixed arc-length steps along
     * every segment.
     */
    public static void drawStroke(Canvas canvas, StrokeLayer.Stroke stroke) {
        List<PointF> pathPoints = stroke.points;
        if (pathPoints.isEmpty()) {
            return;
        }
        Overlay stamp = stroke.stamp;

        float size = stamp.getSizeValue();
        // The spacing is clamped to at least one pixel so that the placement loop below always
        // moves forward.
        if (size < 1.0f) {
            size = 1.0f;
        }
        float spacing = size;

        if (pathPoints.size() == 1) {
            PointF point = pathPoints.get(0);
            stamp.draw(canvas, point.x, point.y, 0.0f);
            return;
        }

        PointF first = pathPoints.get(0);
        float startX = first.x;
        float startY = first.y;

        // the first stamp takes the direction of the first segment that has a length
        float initialRotation = 0.0f;
        for (int i = 0; i < pathPoints.size() - 1; i++) {
            float dx = pathPoints.get(i + 1).x - pathPoints.get(i).x;
            float dy = pathPoints.get(i + 1).y - pathPoints.get(i).y;
            // Segments shorter than 0.001 are treated as zero length. If every segment is that
            // short, the first stamp keeps rotation 0.
            if (((float) Math.hypot(dx, dy)) >= 0.001f) {
                initialRotation = (float) Math.toDegrees(Math.atan2(dy, dx));
                break;
            }
        }
        stamp.draw(canvas, startX, startY, initialRotation);

        // stamps are placed every `spacing` along the path; the remainder carries over to the next segment
        float length = 0.0f;
        for (int j = 0; j < pathPoints.size() - 1; j++) {
            PointF from = pathPoints.get(j);
            float x1 = from.x;
            float y1 = from.y;
            PointF to = pathPoints.get(j + 1);
            float x2 = to.x;
            float y2 = to.y;

            float dx = x2 - x1;
            float dy = y2 - y1;
            float segmentLength = (float) Math.hypot(dx, dy);
            if (segmentLength < 0.001f) {
                continue;
            }
            float rotation = (float) Math.toDegrees(Math.atan2(dy, dx));
            // Here length is the distance already covered since the last stamp. For example, with
            // spacing 10 and segments of 25 then 12: the first segment stamps at 10 and 20 and
            // leaves length 5, so the next segment stamps at 5 in.
            float distance = spacing - length;
            while (distance <= segmentLength) {
                float t = distance / segmentLength;
                stamp.draw(canvas, (dx * t) + x1, (t * dy) + y1, rotation);
                distance += spacing;
            }
            // After the loop, distance minus spacing is the position of the last stamp on this
            // segment. With segment 25 and last stamp at 20, length becomes 5 and carries over to
            // the next segment.
            length = segmentLength - (distance - spacing);
        }
    }

    /**
     * Pairs the ordered points with the overlay that is stamped along them.
     */
    public static final class Stroke {
        public final List<PointF> points;
        public final Overlay stamp;

        public Stroke(List<? extends PointF> list, Overlay overlay) {
            this.points = (List<PointF>) list;
            this.stamp = overlay;
            new ArrayList(list);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof StrokeLayer.Stroke)) return false;

            StrokeLayer.Stroke other = (StrokeLayer.Stroke) obj;
            return Intrinsics.areEqual(points, other.points) &&
                    Intrinsics.areEqual(stamp, other.stamp);
        }

        @Override
        public final int hashCode() {
            // Equal strokes need equal points and an equal stamp, matching equals.
            return stamp.hashCode() + (points.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "Stroke(points=" + points + ", stamp=" + stamp + ")";
        }
    }

    @Override
    public final String getId() {
        return id;
    }
}
