/*
 * Builds Android Path outlines for sticker shapes, sized to a caller's RectF and optionally
 * stretched about its centre by fx and fy. shapePath first asks shapeNumber whether the shape maps
 * to a numbered asset. If it does, assetPath parses that asset's vector path data once, caches it
 * in CollageShapes.pathCache under CollageShapes.lock, and maps it into the bounds while keeping
 * its aspect ratio. Every other shape is drawn by hand. Its vertices and control points are given
 * as fractions of a unit box and placed into the scaled rectangle by the public move, line, quad,
 * cubic, polygon, star and rectangle helpers.
 */
package app.collage.render;

import app.ascii.sticker.EditorHelpers;

import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.graphics.PathParser;


import app.collage4.StickerShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
/**
 * Geometry for sticker shapes. Paths are built over a unit bounding box and
 * mapped into the given RectF.
 */
public final class ShapePaths {

    /**
     * Path for [shape] fitted into [bounds], with the width/height scaled
     * around the centre by the given factors.
     */
    public static Path shapePath(StickerShape shape, RectF bounds, float fx, float fy) {
        // Asset-backed shapes return here before any stretching of bounds, because assetPath
        // applies fx and fy to its own aspect-fitted rectangle instead.
        Integer assetId = shapeNumber(shape);
        if (assetId != null) return assetPath(assetId, bounds, fx, fy);

        // When both factors are exactly 1, scaled is the caller's own bounds object; it is only
        // read below, never modified.
        RectF scaled = bounds;
        if (fx != 1f || fy != 1f) {
            float newWidth = bounds.width() * fx;
            float newHeight = bounds.height() * fy;
            float cx = bounds.centerX();
            float cy = bounds.centerY();
            // The stretch keeps the centre fixed, so the result can extend past bounds. For
            // example, bounds (0,0,100,50) with fx=1.2, fy=1 gives width 120 around cx=50, so the
            // rectangle is (-10,0,110,50).
            scaled = new RectF(cx - newWidth / 2f, cy - newHeight / 2f,
                    cx + newWidth / 2f, cy + newHeight / 2f);
        }
        // Several branches replace this Path with one returned by polygonPath or starPath; the
        // others draw into it directly.
        Path path = new Path();
        switch (shape) {
            case FIGMA_01:
            case FIGMA_02:
            case FIGMA_03:
            case FIGMA_04:
            case FIGMA_05:
            case FIGMA_06:
            case FIGMA_07:
            case FIGMA_08:
            case FIGMA_09:
            case FIGMA_10:
            case FIGMA_11:
            case FIGMA_12:
            case FIGMA_13:
            case FIGMA_14:
            case FIGMA_15:
            case FIGMA_16:
            case FIGMA_17:
            case FIGMA_18:
            case FIGMA_19:
            case FIGMA_20:
            case FIGMA_21:
            case FIGMA_22:
            case FIGMA_23:
            case FIGMA_24:
            case FIGMA_25:
            case FIGMA_26:
            case FIGMA_27:
            case FIGMA_28:
            case FIGMA_29:
            case FIGMA_30:
            case FIGMA_31:
            case FIGMA_32:
            case FIGMA_33:
            case FIGMA_34:
                // Asset-backed shapes are resolved above; plain rectangle here.
                path.addRect(scaled, Path.Direction.CW); break;
            // Both constants fill the scaled rectangle, so CIRCLE is only round when that
            // rectangle is square.
            case CIRCLE:
            case OVAL:
                path.addOval(scaled, Path.Direction.CW); break;
            case SQUARE:
                path.addRect(scaled, Path.Direction.CW); break;
            case ROUNDED_RECTANGLE: {
                // The corner radius is 22% of the shorter side. For a 200×100 rectangle that is
                // 22.
                float radius = Math.min(scaled.width(), scaled.height()) * 0.22f;
                path.addRoundRect(scaled, radius, radius, Path.Direction.CW); break;
            }
            case TRIANGLE:
                // Apex at the top centre, base along the bottom edge.
                path = polygonPath(CollectionsKt.listOf(new Pair[]{point(0.5f, 0f), point(1f, 1f), point(0f, 1f)}), scaled); break;
            case INVERTED_TRIANGLE:
                path = polygonPath(CollectionsKt.listOf(new Pair[]{point(0f, 0f), point(1f, 0f), point(0.5f, 1f)}), scaled); break;
            case RIGHT_TRIANGLE:
                // The right angle sits at the bottom-right corner (1,1).
                path = polygonPath(CollectionsKt.listOf(new Pair[]{point(1f, 0f), point(1f, 1f), point(0f, 1f)}), scaled); break;
            case DIAMOND:
                // Each vertex is at the midpoint of one edge of the box.
                path = polygonPath(CollectionsKt.listOf(new Pair[]{point(0.5f, 0f), point(1f, 0.5f), point(0.5f, 1f), point(0f, 0.5f)}), scaled); break;
            case SKEWED_DIAMOND:
                // Same four-vertex order as DIAMOND, but with the side and bottom vertices shifted
                // off the midpoints.
                path = polygonPath(CollectionsKt.listOf(new Pair[]{point(0.5f, 0f), point(1f, 0.41f), point(0.45f, 1f), point(0f, 0.56f)}), scaled); break;
            case HEART:
                // The outline starts at the bottom tip, sweeps the left lobe up to the dip at
                // (0.5,0.25), then traces the right lobe back down. All x values mirror about 0.5,
                // so the heart is symmetric.
                moveToRect(path, scaled, 0.5f, 0.94f);
                cubicToRect(path, scaled, 0.34f, 0.78f, 0.04f, 0.66f, 0.06f, 0.38f);
                cubicToRect(path, scaled, 0.04f, 0.18f, 0.16f, 0.06f, 0.28f, 0.08f);
                cubicToRect(path, scaled, 0.39f, 0.08f, 0.47f, 0.17f, 0.5f, 0.25f);
                cubicToRect(path, scaled, 0.53f, 0.17f, 0.61f, 0.08f, 0.72f, 0.08f);
                cubicToRect(path, scaled, 0.84f, 0.06f, 0.96f, 0.18f, 0.94f, 0.38f);
                cubicToRect(path, scaled, 0.96f, 0.66f, 0.66f, 0.78f, 0.5f, 0.94f);
                path.close(); break;
            case STAR:
                // Five points with the inner radius at 48% of the outer radius; FIVE_POINT_STAR
                // uses identical arguments and yields the same outline.
                path = starPath(scaled, 5, 0.48f); break;
            case ARCH:
                // Straight sides run from the bottom up to y=0.45, and two cubics form the rounded
                // top through (0.5,0.06). close() draws the flat base.
                moveToRect(path, scaled, 0.12f, 0.94f);
                lineToRect(path, scaled, 0.12f, 0.45f);
                cubicToRect(path, scaled, 0.12f, 0.23f, 0.29f, 0.06f, 0.5f, 0.06f);
                cubicToRect(path, scaled, 0.71f, 0.06f, 0.88f, 0.23f, 0.88f, 0.45f);
                lineToRect(path, scaled, 0.88f, 0.94f);
                path.close(); break;
            case SPEECH_BUBBLE:
                // The body is a rectangle from (0.08,0.10) to (0.92,0.74). Each quadTo uses the
                // true corner as its control point, which rounds the corner with a 0.10 radius.
                moveToRect(path, scaled, 0.18f, 0.10f);
                lineToRect(path, scaled, 0.82f, 0.10f);
                quadToRect(path, scaled, 0.92f, 0.10f, 0.92f, 0.20f);
                lineToRect(path, scaled, 0.92f, 0.64f);
                quadToRect(path, scaled, 0.92f, 0.74f, 0.82f, 0.74f);
                // The tail leaves the bottom edge at x=0.58, points down to (0.38,0.94), and
                // rejoins the edge at x=0.42, so it leans left.
                lineToRect(path, scaled, 0.58f, 0.74f);
                lineToRect(path, scaled, 0.38f, 0.94f);
                lineToRect(path, scaled, 0.42f, 0.74f);
                lineToRect(path, scaled, 0.18f, 0.74f);
                quadToRect(path, scaled, 0.08f, 0.74f, 0.08f, 0.64f);
                lineToRect(path, scaled, 0.08f, 0.20f);
                quadToRect(path, scaled, 0.08f, 0.10f, 0.18f, 0.10f);
                path.close(); break;
            case FLOWER: {
                float cx = scaled.centerX();
                float cy = scaled.centerY();
                // The radius uses the shorter side, so the flower stays round inside non-square
                // bounds.
                float radius = Math.min(scaled.width(), scaled.height()) / 2f;
                int sampleCount = 120;
                for (int sample = 0; sample < sampleCount; sample++) {
                    // Angles start at -π/2, which is straight up in screen coordinates (y grows
                    // downward), and advance 3° per sample over 120 samples. The outline is a
                    // closed polyline rather than curves.
                    double angle = -Math.PI / 2f + sample * Math.PI * 2 / sampleCount;
                    // cos(6·angle) peaks six times per turn, and these peaks give the petals; the
                    // helper turns that value into a distance from the centre.
                    float petal = EditorHelpers.scaleAndOffset((float) Math.cos(6 * angle), 0.22f, 0.76f, radius);
                    float x = cx + petal * (float) Math.cos(angle);
                    float y = cy + petal * (float) Math.sin(angle);
                    if (sample == 0) path.moveTo(x, y); else path.lineTo(x, y);
                }
                path.close(); break;
            }
            case BURST:
                // Twelve points with a shallow inner radius (68% of the outer) give a serrated
                // burst rather than a spiky star.
                path = starPath(scaled, 12, 0.68f); break;
            case WAVY_CIRCLE: {
                float cx = scaled.centerX();
                float cy = scaled.centerY();
                float radius = Math.min(scaled.width(), scaled.height()) / 2f;
                int sampleCount = 160;
                for (int sample = 0; sample < sampleCount; sample++) {
                    double angle = -Math.PI / 2f + sample * Math.PI * 2 / sampleCount;
                    // This edge factor mixes two ripples of 5 and 3 cycles per turn. It stays
                    // between 0.86−0.12 = 0.74 and 0.86+0.12 = 0.98, which keeps the outline near
                    // but inside the circle.
                    float edge = 0.86f + 0.07f * (float) Math.cos(5 * angle + 0.4)
                            + 0.05f * (float) Math.sin(3 * angle - 0.7);
                    // A third, 2-cycle term goes through the helper with this edge factor and the
                    // radius. Sampling 160 points at 2.25° each keeps the wobble smooth.
                    float distance = EditorHelpers.scaleAndOffset((float) Math.cos(2 * angle + 1.1), 0.03f, edge, radius);
                    float x = cx + distance * (float) Math.cos(angle);
                    float y = cy + distance * (float) Math.sin(angle);
                    if (sample == 0) path.moveTo(x, y); else path.lineTo(x, y);
                }
                path.close(); break;
            }
            case CLOUD:
                // Starts at the bottom-left, chains six cubic bumps over the top, then returns
                // along a flat bottom at y=0.82.
                moveToRect(path, scaled, 0.16f, 0.82f);
                cubicToRect(path, scaled, 0.07f, 0.79f, 0.03f, 0.67f, 0.08f, 0.55f);
                cubicToRect(path, scaled, 0.08f, 0.43f, 0.17f, 0.35f, 0.28f, 0.36f);
                cubicToRect(path, scaled, 0.34f, 0.19f, 0.44f, 0.12f, 0.55f, 0.16f);
                cubicToRect(path, scaled, 0.68f, 0.16f, 0.76f, 0.25f, 0.78f, 0.38f);
                cubicToRect(path, scaled, 0.89f, 0.39f, 0.95f, 0.48f, 0.94f, 0.6f);
                cubicToRect(path, scaled, 0.94f, 0.74f, 0.88f, 0.82f, 0.78f, 0.82f);
                lineToRect(path, scaled, 0.16f, 0.82f);
                path.close(); break;
            case ARROW:
                // The shaft spans y 0.34 to 0.66 from x=0.06 to 0.58; the head widens to
                // 0.12..0.88 and ends at the tip (0.96,0.5).
                path = polygonPath(CollectionsKt.listOf(new Pair[]{
                        point(0.06f, 0.34f), point(0.58f, 0.34f), point(0.58f, 0.12f),
                        point(0.96f, 0.50f), point(0.58f, 0.88f), point(0.58f, 0.66f),
                        point(0.06f, 0.66f)}), scaled); break;
            case RIBBON:
                // The vertices go clockwise: a raised centre band from x 0.24 to 0.76, and outer
                // tails ending in V notches at (0.86,0.5) on the right and (0.14,0.5) on the left.
                path = polygonPath(CollectionsKt.listOf(new Pair[]{
                        point(0.02f, 0.20f), point(0.24f, 0.20f), point(0.24f, 0.10f),
                        point(0.76f, 0.10f), point(0.76f, 0.20f), point(0.98f, 0.20f),
                        point(0.86f, 0.50f), point(0.98f, 0.80f), point(0.76f, 0.80f),
                        point(0.76f, 0.90f), point(0.24f, 0.90f), point(0.24f, 0.80f),
                        point(0.02f, 0.80f), point(0.14f, 0.50f)}), scaled); break;
            case LIGHTNING:
                // Six vertices trace a zigzag bolt from the top point (0.55,0.02) down to the
                // lower tip (0.33,0.98).
                path = polygonPath(CollectionsKt.listOf(new Pair[]{
                        point(0.55f, 0.02f), point(0.16f, 0.56f), point(0.45f, 0.56f),
                        point(0.33f, 0.98f), point(0.86f, 0.38f), point(0.57f, 0.38f)}), scaled); break;
            case FOUR_POINT_SPARKLE:
                // An inner radius of only 16% of the outer radius makes four thin spikes.
                path = starPath(scaled, 4, 0.16f); break;
            case FIVE_POINT_STAR:
                path = starPath(scaled, 5, 0.48f); break;
            case QUESTION_MARK:
                // The hook is one closed contour: the outer edge runs clockwise to the stem bottom
                // at y=0.82, then the inner edge runs back up. close() joins (0.33,0.35) to the
                // start point.
                moveToRect(path, scaled, 0.13f, 0.31f);
                cubicToRect(path, scaled, 0.13f, 0.12f, 0.28f, 0.02f, 0.50f, 0.02f);
                cubicToRect(path, scaled, 0.74f, 0.02f, 0.89f, 0.14f, 0.89f, 0.34f);
                cubicToRect(path, scaled, 0.89f, 0.52f, 0.78f, 0.61f, 0.66f, 0.69f);
                cubicToRect(path, scaled, 0.60f, 0.73f, 0.60f, 0.77f, 0.60f, 0.82f);
                lineToRect(path, scaled, 0.36f, 0.82f);
                cubicToRect(path, scaled, 0.36f, 0.67f, 0.39f, 0.59f, 0.54f, 0.50f);
                cubicToRect(path, scaled, 0.62f, 0.45f, 0.66f, 0.41f, 0.66f, 0.34f);
                cubicToRect(path, scaled, 0.66f, 0.24f, 0.60f, 0.19f, 0.50f, 0.19f);
                cubicToRect(path, scaled, 0.39f, 0.19f, 0.33f, 0.25f, 0.33f, 0.35f);
                path.close();
                // The dot is a separate subpath, an oval spanning x 0.36–0.60 and y 0.86–0.98.
                path.addOval(rectFromFractions(0.36f, 0.86f, 0.24f, 0.12f, scaled), Path.Direction.CW);
                break;
            case EXCLAMATION_MARK:
                RectF barRect = rectFromFractions(0.36f, 0.03f, 0.28f, 0.67f, scaled);
                // The bar is 0.28 of the width wide, and this radius is exactly half that width,
                // so the bar's ends are fully rounded.
                float barRadius = scaled.width() * 0.14f;
                path.addRoundRect(barRect, barRadius, barRadius, Path.Direction.CW);
                // The dot spans x 0.35–0.65 and y 0.76–0.97, just below the bar's bottom at
                // y=0.70.
                path.addOval(rectFromFractions(0.35f, 0.76f, 0.30f, 0.21f, scaled), Path.Direction.CW);
                break;
            case PENTAGON:
                // Unlike starPath, regularPolygonPath places vertices on the ellipse inscribed in
                // the bounds, so the polygon stretches with non-square rectangles.
                path = regularPolygonPath(scaled, 5); break;
            case HEXAGON:
                path = regularPolygonPath(scaled, 6); break;
            case WAVY_LINE:
                moveToRect(path, scaled, 0.02f, 0.38f);
                cubicToRect(path, scaled, 0.18f, 0.04f, 0.34f, 0.72f, 0.50f, 0.38f);
                cubicToRect(path, scaled, 0.66f, 0.04f, 0.82f, 0.72f, 0.98f, 0.38f);
                lineToRect(path, scaled, 0.98f, 0.62f);
                cubicToRect(path, scaled, 0.82f, 0.96f, 0.66f, 0.28f, 0.50f, 0.62f);
                cubicToRect(path, scaled, 0.34f, 0.96f, 0.18f, 0.28f, 0.02f, 0.62f);
                path.close(); break;
            case SPARKLE_STAR:
                path = starPath(scaled, 5, 0.36f); break;
            default:
                // Reached for any StickerShape constant not listed above.
                throw new NoWhenBranchMatchedException();
        }
        return path;
    }

    /**
     * The catalog id (1-34) behind a Figma shape, or null for the
     * hand-built shapes.
     */
    private static Integer shapeNumber(StickerShape shape) {
        // Only the 34 FIGMA constants map to an id; the id is the key into CollageShapes.assets
        // and the cache.
        switch (shape) {
            case FIGMA_01: return 1;
            case FIGMA_02: return 2;
            case FIGMA_03: return 3;
            case FIGMA_04: return 4;
            case FIGMA_05: return 5;
            case FIGMA_06: return 6;
            case FIGMA_07: return 7;
            case FIGMA_08: return 8;
            case FIGMA_09: return 9;
            case FIGMA_10: return 10;
            case FIGMA_11: return 11;
            case FIGMA_12: return 12;
            case FIGMA_13: return 13;
            case FIGMA_14: return 14;
            case FIGMA_15: return 15;
            case FIGMA_16: return 16;
            case FIGMA_17: return 17;
            case FIGMA_18: return 18;
            case FIGMA_19: return 19;
            case FIGMA_20: return 20;
            case FIGMA_21: return 21;
            case FIGMA_22: return 22;
            case FIGMA_23: return 23;
            case FIGMA_24: return 24;
            case FIGMA_25: return 25;
            case FIGMA_26: return 26;
            case FIGMA_27: return 27;
            case FIGMA_28: return 28;
            case FIGMA_29: return 29;
            case FIGMA_30: return 30;
            case FIGMA_31: return 31;
            case FIGMA_32: return 32;
            case FIGMA_33: return 33;
            case FIGMA_34: return 34;
            // Every hand-built shape returns null, which sends shapePath down its switch.
            default: return null;
        }
    }

    /**
     * Asset shapes keep their geometry and are fitted into [bounds] by their
     * aspect ratio. Parsed outlines are cached per id; a missing asset or
     * outline falls back to the plain bounds rectangle.
     */
    private static Path assetPath(int assetId, RectF bounds, float fx, float fy) {
        // With no asset registered under this id, the result is the unstretched bounds rectangle;
        // fx and fy are ignored on this path.
        CollageShapes.Asset asset = CollageShapes.assets.get(assetId);
        if (asset == null) {
            Path fallback = new Path();
            fallback.addRect(bounds, Path.Direction.CW);
            return fallback;
        }
        Path unit;
        // Lookup, parsing and insertion happen under one lock, so concurrent callers cannot both
        // miss and parse the same id.
        synchronized (CollageShapes.lock) {
            HashMap<Integer, Path> cache = CollageShapes.pathCache;
            if (cache.containsKey(assetId)) {
                unit = cache.get(assetId);
            } else {
                AssetManager assetManager = CollageShapes.assetManager;
                if (assetManager == null) {
                    // With no AssetManager nothing is cached, so a later call can still load the
                    // asset once one is available.
                    unit = null;
                } else {
                    String pathData = CollageShapes.readShapePath(assetManager, asset.fileName);
                    if (pathData != null) {
                        try {
                            unit = PathParser.createPathFromPathData(pathData);
                        } catch (Throwable e) {
                            // Any parse failure is absorbed here and ends in the rectangle
                            // fallback below.
                            unit = null;
                        }
                    } else {
                        unit = null;
                    }
                    // A null result is cached as well; containsKey then finds it, so a failed or
                    // missing outline is not read again.
                    CollageShapes.pathCache.put(assetId, unit);
                }
            }
        }
        if (unit == null) {
            Path fallback = new Path();
            fallback.addRect(bounds, Path.Direction.CW);
            return fallback;
        }
        // Fit the source aspect inside bounds. For bounds 200×100 and a 50×100 source, the aspect
        // is 0.5, fitWidth=200 gives fitHeight=400, which is too tall, so fitHeight becomes 100
        // and fitWidth 50, centred.
        float sourceAspect = asset.sourceWidth / asset.sourceHeight;
        float fitWidth = bounds.width();
        float fitHeight = fitWidth / sourceAspect;
        if (fitHeight > bounds.height()) {
            fitHeight = bounds.height();
            fitWidth = fitHeight * sourceAspect;
        }
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        RectF fit = new RectF(cx - fitWidth / 2f, cy - fitHeight / 2f,
                cx + fitWidth / 2f, cy + fitHeight / 2f);
        // The stretch is applied around the fitted rectangle's centre, after aspect fitting, so
        // the factors distort the asset's proportions.
        if (fx != 1f || fy != 1f) {
            float newWidth = fit.width() * fx;
            float newHeight = fit.height() * fy;
            float fcx = fit.centerX();
            float fcy = fit.centerY();
            fit = new RectF(fcx - newWidth / 2f, fcy - newHeight / 2f,
                    fcx + newWidth / 2f, fcy + newHeight / 2f);
        }
        // Asset 10 is drawn mirrored horizontally.
        boolean mirrorX = assetId == 10;
        // A negative x scale paired with fit.right as the origin sends source x=0 to the right
        // edge, flipping the shape inside the same rectangle.
        float scaleX = fit.width() / asset.sourceWidth * (mirrorX ? -1f : 1f);
        float scaleY = fit.height() / asset.sourceHeight;
        float oX = mirrorX ? fit.right : fit.left;
        float oY = fit.top;
        Matrix matrix = new Matrix();
        // Scale comes before translate; reversing the order would also scale the offset and
        // misplace the shape.
        matrix.postScale(scaleX, scaleY);
        matrix.postTranslate(oX, oY);
        Path mapped = new Path();
        // The result goes into a new Path, so the cached unit outline is never changed.
        unit.transform(matrix, mapped);
        return mapped;
    }

    // --- path primitives ---

    /** Vertex in unit-box fractions of the sticker bounds. */
    private static Pair point(float x, float y) {
        // Components are boxed Floats; the readers cast them to Number.
        return new Pair<>(x, y);
    }

    public static Path regularPolygonPath(RectF bounds, int sideCount) {
        // Yields 0..sideCount-1. A sideCount of zero or less gives no points, so the result is an
        // empty contour with only close().
        IntRange orderRange = kotlin.ranges.RangesKt.until(0, sideCount);
        // The second argument is only a capacity hint for the list.
        ArrayList<Pair> points = new ArrayList<Pair>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(orderRange, 10));
        Iterator<Integer> orderIterator = orderRange.iterator();
        while (orderIterator.hasNext()) {
            int order = orderIterator.next();
            // The first vertex is at the top, and each step turns 2π/sideCount. For a hexagon,
            // order 1 is at −π/6, giving the point (0.933,0.25).
            double angle = -Math.PI / 2f + order * Math.PI * 2 / sideCount;
            points.add(point(0.5f + 0.5f * (float) Math.cos(angle), 0.5f + 0.5f * (float) Math.sin(angle)));
        }
        return polygonPath(points, bounds);
    }

    /** Closed polygon through [points], given as unit-box fractions of [bounds]. */
    public static Path polygonPath(List points, RectF bounds) {
        Path path = new Path();
        for (int index = 0; index < points.size(); index++) {
            Pair point = (Pair) points.get(index);
            float pointX = EditorHelpers.widthTimesPlus(bounds, ((Number) point.getFirst()).floatValue(), bounds.left);
            float pointY = (bounds.height() * ((Number) point.getSecond()).floatValue() + bounds.top);
            if (index == 0) path.moveTo(pointX, pointY); else path.lineTo(pointX, pointY);
        }
        path.close();
        return path;
    }

    public static Path starPath(RectF bounds, int points, float radiusRatio) {
        Path path = new Path();
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        // Both radii use the shorter side, so stars stay circular and centred in non-square
        // bounds.
        float outerRadius = Math.min(bounds.width(), bounds.height()) / 2f;
        float innerRadius = outerRadius * radiusRatio;
        // Outer and inner vertices alternate, with the outer ones on even indices. For points=5
        // that makes 10 vertices 36° apart, starting with an outer tip straight up.
        int total = points * 2;
        for (int index = 0; index < total; index++) {
            float radius = index % 2 == 0 ? outerRadius : innerRadius;
            double angle = -Math.PI / 2f + index * Math.PI / points;
            float x = cx + radius * (float) Math.cos(angle);
            float y = cy + radius * (float) Math.sin(angle);
            if (index == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        return path;
    }

    /**
     * Each of these helpers maps unit-box fractions the same way as polygonPath; fractions outside
     * 0..1 land outside bounds.
     */
    public static void moveToRect(Path path, RectF bounds, float fx, float fy) {
        path.moveTo(EditorHelpers.widthTimesPlus(bounds, fx, bounds.left), bounds.height() * fy + bounds.top);
    }

    public static void lineToRect(Path path, RectF bounds, float fx, float fy) {
        path.lineTo(EditorHelpers.widthTimesPlus(bounds, fx, bounds.left), bounds.height() * fy + bounds.top);
    }

    public static void quadToRect(Path path, RectF bounds, float c1x, float c1y, float x, float y) {
        path.quadTo(EditorHelpers.widthTimesPlus(bounds, c1x, bounds.left), (bounds.height() * c1y + bounds.top),
                EditorHelpers.widthTimesPlus(bounds, x, bounds.left), bounds.height() * y + bounds.top);
    }

    public static void cubicToRect(Path path, RectF bounds, float c1x, float c1y, float c2x, float c2y, float x, float y) {
        path.cubicTo(EditorHelpers.widthTimesPlus(bounds, c1x, bounds.left), (bounds.height() * c1y + bounds.top),
                EditorHelpers.widthTimesPlus(bounds, c2x, bounds.left), (bounds.height() * c2y + bounds.top),
                EditorHelpers.widthTimesPlus(bounds, x, bounds.left), (bounds.height() * y + bounds.top));
    }

    /**
     * x and y are the top-left corner as fractions, and width and height are fractional sizes. The
     * right edge is left + (x+width)·W. For example, x=0.36 and width=0.24 ends at 0.60 of the
     * width.
     */
    public static RectF rectFromFractions(float x, float y, float width, float height, RectF bounds) {
        return new RectF(
                EditorHelpers.widthTimesPlus(bounds, x, bounds.left),
                (bounds.height() * y + bounds.top),
                bounds.left + (x + width) * bounds.width(),
                bounds.top + (y + height) * bounds.height());
    }
}
