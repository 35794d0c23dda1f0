/*
 * Draws the headphone cable described by a music state onto a canvas as polylines. It returns
 * early when there are no headphones or when cable visibility is NONE. Otherwise it builds point
 * lists for a left branch, a right branch and the main cable, each sampled evenly and given sag
 * from a seed. Visibility picks what is drawn: BOTH draws those three lists, while a single side
 * draws one list from buildCablePoints. All strokes share a per-thread Paint whose color and width
 * are set on each call.
 */
package app.render.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.soltarex.music.foundation.CableCurves;
import com.soltarex.music.foundation.PointD;
import com.soltarex.music.state.MusicState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.EmptyList;

import geometry.StringUtils;
import app.headphone.GrabSide;
import app.headphone.MusicCableState;

public final class StrokePainter {

    /**
     * One Paint per thread, so draws on different threads never share a Paint; anti-aliasing,
     * round caps and round joins are set once when it is created.
     */
    public static final ThreadLocal<Paint> strokePaint = new ThreadLocal<Paint>() {
        @Override
        public Paint initialValue() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            return paint;
        }
    };

    public static void drawStrokes(Canvas canvas, MusicState state) {
        if (state.headphones.isEmpty()) {
            return;
        }
        GrabSide none = GrabSide.NONE;
        GrabSide visibility = state.cableVisibility;
        if (visibility == none) {
            return;
        }
        // Color and width are set on every call because the thread's Paint keeps whatever values
        // an earlier draw left.
        strokePaint.get().setColor(state.cableColor);
        Paint paint = strokePaint.get();
        MusicCableState cable = state.cable;
        paint.setStrokeWidth(cable.mThickness);
        List segments = EmptyList.INSTANCE;
        if (visibility != none) {
            // Left and right grab branches plus the main cable, each jittered with its own seed offset
            PointD leftAnchor = CableCurves.anchorPoint(cable, 12.0);
            PointF leftStart = cable.leftStart;
            List leftCurve = StringUtils.sampleEvenly(18, Collections.singletonList(
                    CableCurves.computeGrabBezier(CableCurves.toVec2(leftStart), leftAnchor, cable, 12.0)));
            float jitterAmount = cable.mBend;
            // Branch sag is capped at 0.74, e.g. mBend 1.2 gives 0.74 while 0.5 stays 0.5; the
            // main cable uses the full mBend.
            double branchJitter = Math.min(jitterAmount, 0.74F);
            // The branches use mSeed plus 17 and 37 and the main cable uses mSeed itself, so a
            // fixed mSeed yields the same seeds on every draw.
            long seed = cable.mSeed;
            List leftBranch = CableCurves.buildCableSag(leftCurve, branchJitter, seed + 17L);
            PointD rightAnchor = CableCurves.anchorPoint(cable, 12.0);
            PointF rightStart = cable.rightStart;
            List rightBranch = CableCurves.buildCableSag(
                    StringUtils.sampleEvenly(18, Collections.singletonList(
                            CableCurves.computeGrabBezier(CableCurves.toVec2(rightStart), rightAnchor, cable, 12.0))),
                    Math.min(jitterAmount, 0.74F),
                    seed + 37L);
            List mainCable = CableCurves.buildCableSag(
                    StringUtils.sampleEvenly(32, CableCurves.buildMainCableSegments(cable, 40.0)), jitterAmount, seed);
            // Single-side modes ignore the lists built above and draw one list from
            // buildCablePoints with that side's start and offset.
            switch (visibility) {
                case LEFT_ONLY:
                    segments = Collections.singletonList(CableCurves.buildCablePoints(leftStart, cable, 17L));
                    break;
                case RIGHT_ONLY:
                    segments = Collections.singletonList(CableCurves.buildCablePoints(rightStart, cable, 37L));
                    break;
                case BOTH:
                    segments = java.util.Arrays.asList(leftBranch, rightBranch, mainCable);
                    break;
                case NONE:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        for (List segment : (List<List>) segments) {
            // Lists with fewer than two points are skipped, since a path needs a start point and
            // at least one line.
            if (segment.size() >= 2) {
                // Each list gets its own Path: a move to the first point, then straight lines
                // through the rest in order.
                Path path = new Path();
                path.moveTo((float) ((PointD) segment.get(0)).x, (float) ((PointD) segment.get(0)).y);
                int size = segment.size();
                for (int i = 1; i < size; i++) {
                    path.lineTo((float) ((PointD) segment.get(i)).x, (float) ((PointD) segment.get(i)).y);
                }
                canvas.drawPath(path, strokePaint.get());
            }
        }
    }
}
