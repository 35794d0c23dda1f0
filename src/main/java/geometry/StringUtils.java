package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

import com.soltarex.music.foundation.CableBezier;
import com.soltarex.music.foundation.PointD;

import app.headphone.MusicCableState;

import java.util.ArrayList;
import java.util.List;

/**
 * Point and curve helpers of the music cable geometry.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The cubic Bézier through p0, c1, c2, p1 at t. */
    public static PointD cubicBezier(PointD p0, PointD c1, PointD c2, PointD p1, double t) {
        double u = 1.0 - t;
        double a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
        return new PointD(a * p0.x + b * c1.x + c * c2.x + d * p1.x, a * p0.y + b * c1.y + c * c2.y + d * p1.y);
    }

    public static float minOf(float a, float b, float c, float d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }

    public static float pointDistance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Adds the point unless it repeats the list's last point. */
    public static void addPoint(PointD point, List<PointD> points) {
        if (points.isEmpty() || !points.get(points.size() - 1).equals(point)) points.add(point);
    }

    /**
     * The unit normal of the polyline at index: its direction from the previous to the next point
     * (one-sided at the ends) turned a quarter clockwise; (0,0) where the points coincide.
     */
    public static PointD wrapAt(int index, List<PointD> points) {
        PointD prev = points.get(Math.max(index - 1, 0));
        PointD next = points.get(Math.min(index + 1, points.size() - 1));
        PointD dir = next.subtract(prev);
        double len = dir.length();
        return len == 0.0 ? new PointD(0.0, 0.0) : new PointD(-dir.y / len, dir.x / len);
    }

    /** count points spaced evenly by arc length along the curves joined end to end. */
    public static List<PointD> sampleEvenly(int count, List<CableBezier> curves) {
        List<PointD> dense = new ArrayList<>();
        for (CableBezier curve : curves) {
            for (int i = 0; i <= 32; i++) addPoint(cubicBezier(curve.p0, curve.c1, curve.c2, curve.p1, i / 32.0), dense);
        }
        List<PointD> result = new ArrayList<>(count);
        if (dense.isEmpty()) return result;
        double[] at = new double[dense.size()];
        for (int i = 1; i < dense.size(); i++) at[i] = at[i - 1] + dense.get(i).distanceTo(dense.get(i - 1));
        double total = at[at.length - 1];
        int seg = 1;
        for (int k = 0; k < count; k++) {
            double target = count == 1 ? 0.0 : total * k / (count - 1);
            while (seg < at.length - 1 && at[seg] < target) seg++;
            if (dense.size() == 1) {
                result.add(dense.get(0));
                continue;
            }
            PointD a = dense.get(seg - 1), b = dense.get(seg);
            double span = at[seg] - at[seg - 1];
            double f = span == 0.0 ? 0.0 : Math.min(Math.max((target - at[seg - 1]) / span, 0.0), 1.0);
            result.add(new PointD(a.x + (b.x - a.x) * f, a.y + (b.y - a.y) * f));
        }
        return result;
    }

    /** The cable with every point moved from its place in `from` to the same place in `to`. */
    public static MusicCableState remap(MusicCableState cable, RectF from, RectF to) {
        if (from.width() <= 0f || from.height() <= 0f) return cable;
        return new MusicCableState(remap(cable.leftStart, from, to), remap(cable.rightStart, from, to), remap(cable.end, from, to),
                remap(cable.fixedJoint, from, to), remap(cable.grabPoint, from, to), cable.grabT,
                remap(cable.previousGrabPoint, from, to), cable.previousGrabT, cable.mBend, cable.mSeed, cable.mThickness);
    }

    private static PointF remap(PointF p, RectF from, RectF to) {
        if (p == null) return null;
        return new PointF(to.left + (p.x - from.left) / from.width() * to.width(), to.top + (p.y - from.top) / from.height() * to.height());
    }
}
