/*
 * Draws decorative photo frames onto an Android Canvas in two passes, a Background pass and a
 * Foreground pass selected by Side. drawEffect reads a photo element's border settings and derives
 * a scale, a clamped amount, a stroke width and per-side insets, which it packs into a Geometry.
 * It parses the border colour and then branches on the FrameStyle and on whether a non-rectangular
 * shape Path was passed. The helpers below build clip rings, glow strokes and halos, torn-paper
 * textures, dotted sketch bands and stamp perforations. They also hold the path sampling and
 * looping noise utilities those effects share. All randomness comes from SeededRandom instances
 * derived from the caller's seed, so the same seed gives the same frame on every redraw.
 */
package app.collage.render;

import app.ascii.sticker.EditorHelpers;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.collage4.ElementShape;
import app.collage4.FrameStyle;
import app.collage4.OverlayElement;
import app.hash.HashUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.IntIterator;

public final class FrameRenderer {

    /**
     * Every method in this class is static, so this instance holds no state of its own.
     */
    public static final FrameRenderer instance = new FrameRenderer();

    /** Which half of a frame effect drawEffect draws: under the photo or over it. */
    public enum Side {
        Background,
        Foreground
    }

    /**
     * Low-alpha black, used only for the thin outline drawn around the photo in the rectangular
     * STAMP frame.
     */
    public static final int    shadowColor    = Color.argb(30, 0, 0, 0);
    /**
     * Paper palette: paperColor or paperDarkColor fills the torn shape, and linen or parchment is
     * the texture base. Ivory, greyBeige, cream and tan tint the blotches, charcoal or brown tints
     * the dark specks, and taupe or ochre tints the edge specks. The aged PAPER2 look takes
     * paperDark, parchment, cream/tan, brown and ochre.
     */
    public static final int    paperColor     = Color.parseColor("#F4EFE6");
    public static final int    paperDarkColor = Color.parseColor("#E8DCC2");
    public static final int    linenColor     = Color.parseColor("#F1EADD");
    public static final int    parchmentColor = Color.parseColor("#E4D6BA");
    public static final int    ivoryColor     = Color.parseColor("#FFFCF4");
    public static final int    greyBeigeColor = Color.parseColor("#D6CCB8");
    public static final int    creamColor     = Color.parseColor("#F8F0E0");
    public static final int    tanColor       = Color.parseColor("#C4AF8A");
    public static final int    charcoalColor  = Color.parseColor("#706856");
    public static final int    brownColor     = Color.parseColor("#967F5C");
    public static final int    taupeColor     = Color.parseColor("#968A76");
    public static final int    ochreColor     = Color.parseColor("#AA9674");

    /**
     * The three passes read by drawGlowHalo, in constructor order blur multiplier, alpha, width
     * multiplier. The first entry is the widest, most blurred and faintest, and the last is half
     * as wide, less blurred and nearly opaque.
     */
    public static final List<GlowHaloLayer> glowLayers =
            kotlin.collections.CollectionsKt.listOf(new GlowHaloLayer[]{
                    new GlowHaloLayer(1.00f, 0.55f, 1.0f),
                    new GlowHaloLayer(0.825f, 0.75f, 0.75f),
                    new GlowHaloLayer(0.42f, 0.95f, 0.5f)
            });

    // Even-odd clip: the slightly enlarged rect minus the inner rect leaves a frame ring,
    // so the frame can't render into the photo.
    public static void clipOutsideRect(Canvas canvas, RectF inner, RectF rect) {
        // Grown by one pixel on every side, so the frame's outermost edge pixels still fall inside
        // the clip.
        RectF bounds = new RectF(rect);
        bounds.inset(-1.0f, -1.0f);
        Path outer = new Path();
        outer.addRect(bounds, Path.Direction.CW);
        // Opposite winding plus EVEN_ODD turns the inner rect into a hole. clipPath intersects
        // with the current clip, so every caller saves the canvas first and restores it afterwards
        // to undo this.
        outer.addRect(inner, Path.Direction.CCW);
        outer.setFillType(Path.FillType.EVEN_ODD);
        canvas.clipPath(outer);
    }

    // Same as clipOutsideRect for non-rect shapes: everything inside the shape is clipped out.
    public static void clipOutsidePath(Canvas canvas, Path shape, RectF rect) {
        // Same one-pixel margin as clipOutsideRect.
        RectF bounds = new RectF(rect);
        bounds.inset(-1.0f, -1.0f);
        Path outer = new Path();
        outer.addRect(bounds, Path.Direction.CW);
        // Subtracting the shape leaves the enlarged bounds minus the shape's interior, so this
        // needs no winding trick and works for any outline.
        outer.op(shape, Path.Op.DIFFERENCE);
        canvas.clipPath(outer);
    }

    /**
     * Draws one half of the frame for a photo whose canvas bounds are rect. A non-null shape is
     * the photo's outline and switches each style to a path-following variant; null means the
     * plain rectangle. Background draws the parts meant to sit under the photo (halo, paper,
     * stamp, polaroid) and Foreground the strokes over it (line, sketch, glow stroke). Line and
     * sketch styles produce output only in the Foreground pass. Paper, stamp and polaroid produce
     * output only in the Background pass, and glow produces output in both.
     */
    public static void drawEffect(Side layer, OverlayElement.Photo settings, RectF rect, Path shape, long seed,
            Canvas canvas) {
        // Draws nothing when there is no border. It also draws nothing when the style needs an
        // uncropped or square-cropped photo but the photo was cropped to a non-rectangular shape.
        // Because && binds tighter than ||, those last three conditions must all hold together.
        if (!settings.hasBorder() || settings.getBorderStyle().getRequiresOriginalOrSquareCrop() && settings.isCropApplied()
                && settings.getCropShape() != ElementShape.RECTANGLE) {
            return;
        }
        float width = rect.width();
        float height = rect.height();
        // Base size unit: one unit per 400 px of the photo's shorter side, never below 0.25. An
        // 800x600 photo gives 1.5, and an 80x80 photo gives 0.25 instead of 0.2.
        float scale = Math.max(Math.min(width, height) / 400.0F, 0.25F);
        // Border width setting limited to 0..1; the widths, insets, blurs and spreads below grow
        // with it.
        float amount = kotlin.ranges.RangesKt.coerceIn(settings.getBorderWidth(), 0.0F, 1.0F);
        // Starting stroke width, kept only by styles whose case does not replace it; since scale
        // is positive, the 3.4 factor always wins over 2.
        float lineWidth = Math.max(scale * 2.0F, 3.4F * scale);
        FrameStyle style = settings.getBorderStyle();
        float inset;
        float bottomInset;
        float baseInset;
        // Each case sets inset for the left, top and right edges and bottomInset for the bottom
        // edge, from scale or from the photo width. Only POLAROID gives the bottom a different
        // value.
        switch (style) {
            case LINE:
                lineWidth = EditorHelpers.scaleAndOffset(amount, 1.2F, 0.4F, Math.max(9.0F * scale, 0.045F * width));
                // The larger of a scale-based floor and 7% of the width; width 800 at scale 1.5
                // gives max(15, 56) = 56.
                inset = Math.max(scale * 10.0F, width * 0.07F);
                bottomInset = inset;
                break;
            case SKETCH:
            case FREE_SKETCH:
            case INNER_SKETCH:
                lineWidth = EditorHelpers.scaleAndOffset(amount, 1.4F, 0.45F, Math.max(7.0F * scale, 0.032F * width));
                inset = Math.max(scale * 10.0F, width * 0.07F);
                bottomInset = inset;
                break;
            case GLOW:
                lineWidth = Math.max(2.0F, scale * 3.0F);
                inset = Math.max(scale * 10.0F, width * 0.07F);
                bottomInset = inset;
                break;
            case PAPER:
                // Paper and stamp insets grow with amount from half to one and a half times the
                // base. Amount 0.5, width 800 and scale 1.5 give base max(24, 60) = 60 and inset
                // 60.
                baseInset = Math.max(16.0F * scale, width * 0.075F);
                inset = (amount + 0.5F) * baseInset;
                bottomInset = inset;
                break;
            case PAPER2:
                baseInset = Math.max(22.0F * scale, width * 0.11F);
                inset = (amount + 0.5F) * baseInset;
                bottomInset = inset;
                break;
            case STAMP:
                baseInset = Math.max(18.0F * scale, width * 0.085F);
                inset = (amount + 0.5F) * baseInset;
                bottomInset = inset;
                break;
            case POLAROID:
                // Thin sides and a tall bottom strip. Width 800, height 600 and scale 1.5 give
                // inset max(18, 40) = 40 and bottomInset max(120, 84 + 40) = 124.
                inset = Math.max(12.0F * scale, width * 0.05F);
                bottomInset = Math.max(inset * 3.0F, height * 0.14F + inset);
                break;
            // Reached only by a FrameStyle value not listed in the cases above, which then throws
            // instead of drawing.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Not a rectangle: the four per-side inset amounts (left, top, right, bottom) packed into
        // a RectF. The code below reads insets.left and insets.top as the side inset.
        RectF insets = new RectF(inset, inset, inset, bottomInset);
        // Photo bounds grown by the insets: the outer limit of the frame, used below for clipping,
        // fills and texture bounds.
        RectF frameRect = new RectF(rect.left - inset, rect.top - inset, rect.right + inset, rect.bottom + bottomInset);
        Geometry geometry = new Geometry(scale, amount, lineWidth, insets, frameRect);
        // The colour text is trimmed and given a leading '#' if it lacks one, so " ff0000 "
        // becomes "#ff0000". Any throwable from parsing is caught and recorded as a failure.
        String colorText = settings.getBorderColor();
        Object parsed;
        try {
            String trimmed = kotlin.text.StringsKt.trim(colorText).toString();
            parsed = Color.parseColor(!trimmed.startsWith("#") ? "#".concat(trimmed) : trimmed);
        } catch (Throwable e) {
            parsed = new kotlin.Result.Failure(e);
        }
        // A failed parse falls back to -1, which as an ARGB int is opaque white.
        Integer fallback = -1;
        int color = ((Number) (parsed instanceof kotlin.Result.Failure ? fallback : parsed)).intValue();
        // A non-null shape makes every style follow that outline instead of the rectangle.
        if (shape != null) {
            // Strokes are centred on the path and, where the shape is clipped out, lose their
            // inner half. A width of 1.6 insets therefore leaves 0.8 insets visible outside the
            // shape.
            float strokeWidth = Math.max(lineWidth, insets.left * 1.6F);
            switch (layer) {
                case Background:
                    {
                        switch (settings.getBorderStyle()) {
                            case LINE:
                            case SKETCH:
                            case FREE_SKETCH:
                            case INNER_SKETCH:
                                // Line and sketch styles have no background part.
                                break;
                            case GLOW:
                                {
                                    canvas.save();
                                    RectF clipRect = new RectF(frameRect);
                                    // Margin of twice the halo spread on each side, so the blur is
                                    // not cut at frameRect. Amount 0.5 at scale 1 gives (25 + 10)
                                    // * 2 = 70 px.
                                    float outset = -((amount * 50.0F + 10.0F) * scale) * 2.0F;
                                    clipRect.inset(outset, outset);
                                    clipOutsidePath(canvas, shape, clipRect);
                                    drawGlowHalo(canvas, shape, geometry, color);
                                    canvas.restore();
                                    break;
                                }
                            case PAPER:
                            case PAPER2:
                                {
                                    // PAPER2 gets a darker fill, a smaller wobble and a larger
                                    // base offset than PAPER.
                                    boolean aged = settings.getBorderStyle() == FrameStyle.PAPER2;
                                    float grainScale = aged ? 0.68F : 1.0F;
                                    float left = insets.left;
                                    // The torn edge sits about baseOffset outside the shape, never
                                    // closer than minOffset, and wanders by about wobble. With
                                    // inset 60, plain paper gives 49.2, 27.6 and 26.4.
                                    float baseOffset = (aged ? 0.92F : 0.82F) * left;
                                    float minOffset = (aged ? 0.52F : 0.46F) * left;
                                    float wobble = left * 0.44F * grainScale;
                                    // Points every max(1.5, 1.8 * scale) px along the shape's
                                    // first contour; fewer than three cannot enclose an area, so
                                    // nothing is drawn.
                                    List<PointF> points = samplePath(shape, Math.max(1.5F, 1.8F * scale));
                                    if (points.size() < 3) {
                                        break;
                                    }
                                    RectF bounds = new RectF();
                                    shape.computeBounds(bounds, true);
                                    // Offsets are pushed radially away from the bounds centre, not
                                    // along the path normal.
                                    PointF center = new PointF(bounds.centerX(), bounds.centerY());
                                    float perimeter;
                                    if (points.size() < 2) {
                                        perimeter = 0.0F;
                                    } else {
                                        int size = points.size();
                                        perimeter = 0.0F;
                                        int next;
                                        // Closed perimeter: the modulo pairs the last point with
                                        // the first, so the closing segment is counted.
                                        for (int index = 0; index < size; index = next) {
                                            next = index + 1;
                                            PointF nextPoint = points.get(next % points.size());
                                            perimeter += (float) Math.hypot(nextPoint.x - points.get(index).x,
                                                    nextPoint.y - points.get(index).y);
                                        }
                                    }
                                    // Kept at least 1 so that t = travelled / perimeter never
                                    // divides by zero.
                                    if (perimeter < 1.0F) {
                                        perimeter = 1.0F;
                                    }
                                    // Three noise tables at different frequencies, each from seed
                                    // XORed with its own constant so they differ. They hold one
                                    // entry per 90, 14 and 300 scaled px of perimeter, at least
                                    // three each. A 2000 px perimeter at scale 1 gives 22, 143 and
                                    // 7 entries.
                                    long coarseSeed = seed ^ 0x22L;
                                    float[] coarse = noiseTable(
                                            Math.max(3, kotlin.math.MathKt.roundToInt(perimeter / Math.max(90.0F * scale, 1.0F))), coarseSeed);
                                    float[] fine = noiseTable(
                                            Math.max(3, kotlin.math.MathKt.roundToInt(perimeter / Math.max(14.0F * scale, 1.0F))), seed ^ 0x44L);
                                    float[] broad = noiseTable(
                                            Math.max(3, kotlin.math.MathKt.roundToInt(perimeter / Math.max(scale * 300.0F, 1.0F))),
                                            seed ^ 0x11L);
                                    // Push each sampled point outwards from the center by a noisy offset.
                                    Path edge = new Path();
                                    int count = points.size();
                                    // Path distance up to the current point, so t runs from 0
                                    // towards 1. Because smoothNoise wraps, the offset near the
                                    // end blends back into the one at the start.
                                    float travelled = 0.0F;
                                    for (int index = 0; index < count; index++) {
                                        if (index > 0) {
                                            PointF previous = points.get(index - 1);
                                            travelled += (float) Math.hypot(points.get(index).x - previous.x,
                                                    points.get(index).y - previous.y);
                                        }
                                        float t = travelled / perimeter;
                                        // Broad noise scales the wobble between 0.5 and 1.05 of
                                        // its size. Fine and coarse noise, mixed 45/55, give a
                                        // value in -1..1 that places the offset within that swing.
                                        float amplitude = ((smoothNoise(t, broad) * 0.5F + 0.5F) * 0.55F + 0.5F) * wobble;
                                        float coarseNoise = smoothNoise(t, coarse) * 0.55F;
                                        // With the numbers above, the edge lies between 27.6 and
                                        // about 77 px outside the shape; minOffset replaces
                                        // anything closer.
                                        float offset = Math.max(minOffset,
                                                (smoothNoise(t, fine) * 0.45F + coarseNoise) * amplitude + baseOffset);
                                        PointF point = points.get(index);
                                        float dx = point.x - center.x;
                                        float dy = point.y - center.y;
                                        float distance = (float) Math.hypot(dx, dy);
                                        float normalX;
                                        float normalY;
                                        // A point exactly at the centre has no direction, so it is
                                        // pushed straight up.
                                        if (distance > 0.001F) {
                                            normalX = dx / distance;
                                            normalY = dy / distance;
                                        } else {
                                            normalY = -1.0F;
                                            normalX = 0.0F;
                                        }
                                        float x = normalX * offset + point.x;
                                        float y = normalY * offset + point.y;
                                        if (index == 0) {
                                            edge.moveTo(x, y);
                                        } else {
                                            edge.lineTo(x, y);
                                        }
                                    }
                                    edge.close();
                                    // The whole torn outline is filled, the area inside the shape
                                    // included. The texture is then drawn clipped to that same
                                    // outline.
                                    int paperFill = aged ? paperDarkColor : paperColor;
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.FILL);
                                    paint.setColor(paperFill);
                                    canvas.drawPath(edge, paint);
                                    canvas.save();
                                    canvas.clipPath(edge);
                                    RectF edgeBounds = new RectF();
                                    edge.computeBounds(edgeBounds, true);
                                    // An empty edge-point list gives the shaped paper blotches and
                                    // specks but no edge highlights.
                                    drawPaperTexture(canvas, edgeBounds, geometry.scale, seed, aged, kotlin.collections.CollectionsKt.emptyList(), insets.left);
                                    canvas.restore();
                                    break;
                                }
                            case STAMP:
                                {
                                    // Dashes of 10 scale units with 5-unit gaps and round caps.
                                    // Only the part outside the shape and within frameRect
                                    // survives the clip.
                                    canvas.save();
                                    clipOutsidePath(canvas, shape, frameRect);
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.STROKE);
                                    paint.setStrokeWidth(strokeWidth);
                                    paint.setStrokeCap(Paint.Cap.ROUND);
                                    paint.setColor(color);
                                    paint.setPathEffect(new DashPathEffect(new float[]{10.0F * scale, scale * 5.0F}, 0.0F));
                                    canvas.drawPath(shape, paint);
                                    canvas.restore();
                                    break;
                                }
                            case POLAROID:
                                {
                                    canvas.save();
                                    clipOutsidePath(canvas, shape, frameRect);
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.STROKE);
                                    // The widest shaped stroke, leaving 1.2 insets outside the
                                    // shape. The stroke is uniform, so the polaroid's taller
                                    // bottom is not reproduced around a shape.
                                    paint.setStrokeWidth(Math.max(strokeWidth, insets.left * 2.4F));
                                    paint.setStrokeJoin(Paint.Join.ROUND);
                                    paint.setColor(color);
                                    canvas.drawPath(shape, paint);
                                    canvas.restore();
                                    break;
                                }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        break;
                    }
                case Foreground:
                    {
                        switch (settings.getBorderStyle()) {
                            case LINE:
                                {
                                    canvas.save();
                                    // The stroke straddles the path, and clipping out the shape
                                    // keeps only its outer half, so the visible line is lineWidth
                                    // / 2 wide.
                                    clipOutsidePath(canvas, shape, frameRect);
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.STROKE);
                                    paint.setStrokeWidth(lineWidth);
                                    paint.setStrokeJoin(Paint.Join.ROUND);
                                    paint.setStrokeCap(Paint.Cap.ROUND);
                                    paint.setColor(color);
                                    canvas.drawPath(shape, paint);
                                    canvas.restore();
                                    break;
                                }
                            case SKETCH:
                            case FREE_SKETCH:
                            case INNER_SKETCH:
                                {
                                    // FREE_SKETCH and INNER_SKETCH add wavy jitter; only
                                    // INNER_SKETCH moves the band inside the shape and clips to
                                    // it.
                                    FrameStyle sketchStyle = settings.getBorderStyle();
                                    boolean wavy = sketchStyle == FrameStyle.FREE_SKETCH
                                            || sketchStyle == FrameStyle.INNER_SKETCH;
                                    boolean inner = sketchStyle == FrameStyle.INNER_SKETCH;
                                    RectF bounds = new RectF();
                                    shape.computeBounds(bounds, true);
                                    PointF center = new PointF(bounds.centerX(), bounds.centerY());
                                    List<PointF> points = samplePath(shape, Math.max(1.5F, 1.8F * scale));
                                    if (points.size() < 2) {
                                        break;
                                    }
                                    if (inner) {
                                        // Move the stroke inwards towards the shape's center.
                                        ArrayList<PointF> shifted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(points, 10));
                                        for (PointF point : points) {
                                            float dx = center.x - point.x;
                                            float dy = center.y - point.y;
                                            float distance = Math.max((float) Math.hypot(dx, dy), 0.001F);
                                            // The shift is at most 25 scale units and never more
                                            // than 35% of the distance to the centre, so points
                                            // near the centre are not pushed past it.
                                            float shift = Math.min(25.0F * scale, distance * 0.35F);
                                            shifted.add(new PointF(dx / distance * shift + point.x,
                                                    dy / distance * shift + point.y));
                                        }
                                        points = shifted;
                                    }
                                    // Each stroke is a band of small squares. dotSize is at least
                                    // one scale unit, and the band has at least 4 rows; lineWidth
                                    // 13.5 at scale 1.5 gives dotSize 1.755 and 8 rows.
                                    float dotSize = Math.max(scale, 0.13F * lineWidth);
                                    int rows = Math.max(4, kotlin.math.MathKt.roundToInt(lineWidth / dotSize));
                                    // Without the inner clip the band is unclipped and straddles
                                    // the shape outline.
                                    canvas.save();
                                    if (inner) {
                                        canvas.clipPath(shape);
                                    }
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.FILL);
                                    paint.setColor(color);
                                    int last = points.size() - 1;
                                    int next;
                                    // Draws a band along each segment between consecutive sampled
                                    // points. Segments shorter than 0.01 px are skipped so the
                                    // normal never divides by a near-zero length.
                                    for (int index = 0; index < last; index = next) {
                                        PointF start = points.get(index);
                                        next = index + 1;
                                        PointF end = points.get(next);
                                        float dx = end.x - start.x;
                                        float dy = end.y - start.y;
                                        float length = (float) Math.hypot(dx, dy);
                                        if (!(length < 0.01F)) {
                                            float normalX = -dy / length;
                                            float normalY = dx / length;
                                            // Enough dots per row that neighbouring squares touch
                                            // along the segment.
                                            int steps = Math.max(1, (int) (float) Math.ceil(length / dotSize));
                                            // Each segment gets its own generator from seed and
                                            // its index, so its dots stay the same on redraw and
                                            // do not depend on how many numbers earlier segments
                                            // used.
                                            SeededRandom random = new SeededRandom(seed ^ next * 4369L);
                                            for (int row = 0; row < rows; row++) {
                                                float across;
                                                if (rows > 1) {
                                                    // Row position across the band from -1 to 1; with 8
                                                    // rows the outermost sit at ±1 and the middle ones
                                                    // at about ±0.14.
                                                    across = (float) row / (rows - 1) * 2.0F - 1.0F;
                                                } else {
                                                    across = 0.0F;
                                                }
                                                // Outer rows get sparser for a pencil-like edge.
                                                float sparse = Math.max(0.0F, (Math.abs(across) - 0.35F) / 0.65F);
                                                for (int step = 0; step < steps; step++) {
                                                    // The skip chance is sparse squared times 0.8: zero
                                                    // for rows within ±0.35 of the centre, rising to 80%
                                                    // at the band's edges.
                                                    if (!(random.nextFloat() < sparse * sparse * 0.8F)) {
                                                        // Dot centre at the middle of its step; the first of
                                                        // 4 steps sits at t = 0.125.
                                                        float t = (step + 0.5F) / steps;
                                                        float jitter;
                                                        if (wavy) {
                                                            // The sine envelope is near zero at both segment
                                                            // ends and peaks at 0.48 lineWidth mid-segment, so
                                                            // neighbouring segments meet, and the wave frequency
                                                            // varies with index % 5. This draws a second random
                                                            // number per dot, so switching waviness changes
                                                            // which later dots are skipped.
                                                            float envelope = 0.48F * lineWidth
                                                                    * (float) Math.sin(t * 3.1415927F);
                                                            float phase = (index % 5 + 2.0F) * 3.1415927F * t;
                                                            jitter = (float) Math.sin(random.nextFloat() * 3.1415927F
                                                                    + phase) * envelope;
                                                        } else {
                                                            jitter = 0.0F;
                                                        }
                                                        // Offset along the segment normal: the band spans
                                                        // ±lineWidth / 2, plus the jitter.
                                                        float offset = across * lineWidth * 0.5F + jitter;
                                                        float x = normalX * offset + (dx * t + start.x);
                                                        float y = offset * normalY + (t * dy + start.y);
                                                        float half = dotSize / 2.0F;
                                                        float left = x - half;
                                                        float top = y - half;
                                                        // Squares are 2% larger than their spacing so
                                                        // adjacent dots overlap without seams.
                                                        float size = 1.02F * dotSize;
                                                        canvas.drawRect(left, top, left + size, size + top, paint);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    canvas.restore();
                                    break;
                                }
                            case GLOW:
                                // No clip here: the blurred stroke lies across the shape outline
                                // on both sides.
                                drawGlowStroke(canvas, null, shape, geometry, color);
                                break;
                            case PAPER:
                            case PAPER2:
                            case STAMP:
                            case POLAROID:
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            switch (layer) {
                case Background:
                    {
                        // This save covers every rectangular background style. The ring clip set
                        // just below stays in force until the restore after the switch, so nothing
                        // here lands on the photo.
                        canvas.save();
                        RectF clipRect;
                        // Glow needs room for its blur outside frameRect, so its clip ring is
                        // widened by twice the halo spread on each side.
                        if (settings.getBorderStyle() == FrameStyle.GLOW) {
                            float spread = EditorHelpers.scaleAndOffset(amount, 50.0F, 10.0F, scale);
                            clipRect = new RectF(frameRect);
                            float outset = -spread * 2.0F;
                            clipRect.inset(outset, outset);
                        } else {
                            clipRect = frameRect;
                        }
                        clipOutsideRect(canvas, rect, clipRect);
                        switch (settings.getBorderStyle()) {
                            case LINE:
                            case SKETCH:
                            case FREE_SKETCH:
                            case INNER_SKETCH:
                                break;
                            case GLOW:
                                {
                                    // The halo follows the photo's own rectangle, not frameRect.
                                    Path rectPath = new Path();
                                    rectPath.addRect(rect, Path.Direction.CW);
                                    drawGlowHalo(canvas, rectPath, geometry, color);
                                    break;
                                }
                            case PAPER:
                            case PAPER2:
                                {
                                    boolean aged = settings.getBorderStyle() == FrameStyle.PAPER2;
                                    float grainScale = aged ? 0.68F : 1.0F;
                                    // The outline is built on a rect pulled in by wobble from
                                    // frameRect, so an edge displaced outwards by up to about
                                    // wobble stays near frameRect.
                                    float wobble = insets.left * 0.44F * grainScale;
                                    RectF paperRect = new RectF(frameRect);
                                    paperRect.inset(wobble, wobble);
                                    float doubleWidth = paperRect.width() * 2.0F;
                                    // Perimeter of paperRect, at least 1, used to map each edge
                                    // point to a 0..1 position for the wrapping noise.
                                    float perimeter = Math.max(1.0F, paperRect.height() * 2.0F + doubleWidth);
                                    float[] coarse = noiseTable(
                                            Math.max(3, kotlin.math.MathKt.roundToInt(perimeter / Math.max(90.0F * scale, 1.0F))), seed ^ 0x22L);
                                    float[] fine = noiseTable(
                                            Math.max(3, kotlin.math.MathKt.roundToInt(perimeter / Math.max(14.0F * scale, 1.0F))), seed ^ 0x44L);
                                    float[] broad = noiseTable(
                                            Math.max(3, kotlin.math.MathKt.roundToInt(perimeter / Math.max(scale * 300.0F, 1.0F))),
                                            seed ^ 0x11L);
                                    float spacing = Math.max(1.5F, 1.8F * scale);
                                    // Each side: start, end and outward normal.
                                    kotlin.Triple[] sides = new kotlin.Triple[4];
                                    sides[0] = new kotlin.Triple<>(new PointF(paperRect.left, paperRect.top),
                                            new PointF(paperRect.right, paperRect.top), new PointF(0.0F, -1.0F));
                                    sides[1] = new kotlin.Triple<>(new PointF(paperRect.right, paperRect.top),
                                            new PointF(paperRect.right, paperRect.bottom), new PointF(1.0F, 0.0F));
                                    sides[2] = new kotlin.Triple<>(new PointF(paperRect.right, paperRect.bottom),
                                            new PointF(paperRect.left, paperRect.bottom), new PointF(0.0F, 1.0F));
                                    // Distance covered by the earlier sides, so noise positions
                                    // run continuously around all four sides.
                                    float travelled = 0.0F;
                                    sides[3] = new kotlin.Triple<>(new PointF(paperRect.left, paperRect.bottom),
                                            new PointF(paperRect.left, paperRect.top), new PointF(-1.0F, 0.0F));
                                    List sideList = kotlin.collections.CollectionsKt.listOf(sides);
                                    Path edge = new Path();
                                    ArrayList<PointF> edgePoints = new ArrayList<>();
                                    boolean first = true;
                                    for (kotlin.Triple side : (List<kotlin.Triple>) sideList) {
                                        PointF start = (PointF) side.getFirst();
                                        PointF end = (PointF) side.getSecond();
                                        PointF normal = (PointF) side.getThird();
                                        float length = (float) Math.hypot(end.x - start.x, end.y - start.y);
                                        // At least two steps per side. t = step / steps stops
                                        // short of 1, so each corner is emitted once, as the first
                                        // point of the next side.
                                        int steps = Math.max(2, (int) (float) Math.ceil(length / spacing));
                                        for (int step = 0; step < steps; step++) {
                                            float t = (float) step / steps;
                                            float position = (t * length + travelled) / perimeter;
                                            float amplitude = ((smoothNoise(position, broad) * 0.5F + 0.5F) * 0.55F + 0.5F)
                                                    * wobble;
                                            float coarseNoise = smoothNoise(position, coarse) * 0.55F;
                                            // Unlike the shaped version there is no base offset:
                                            // the edge wanders both in and out of paperRect, by up
                                            // to about 1.05 wobble.
                                            float offset = (smoothNoise(position, fine) * 0.45F + coarseNoise) * amplitude;
                                            float startX = start.x;
                                            float baseX = EditorHelpers.scaleAndShiftFloat(end.x, startX, t, startX);
                                            float x = normal.x * offset + baseX;
                                            float startY = start.y;
                                            float baseY = EditorHelpers.scaleAndShiftFloat(end.y, startY, t, startY);
                                            float y = normal.y * offset + baseY;
                                            // These points are kept for drawPaperTexture's edge
                                            // highlights.
                                            edgePoints.add(new PointF(x, y));
                                            if (first) {
                                                edge.moveTo(x, y);
                                                first = false;
                                            } else {
                                                edge.lineTo(x, y);
                                            }
                                        }
                                        travelled += length;
                                    }
                                    edge.close();
                                    int paperFill = aged ? paperDarkColor : paperColor;
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.FILL);
                                    paint.setColor(paperFill);
                                    canvas.drawPath(edge, paint);
                                    canvas.save();
                                    canvas.clipPath(edge);
                                    // The texture covers frameRect but is clipped to the torn
                                    // outline and to the outer ring clip.
                                    drawPaperTexture(canvas, geometry.frameRect, geometry.scale, seed, aged, edgePoints,
                                            insets.left);
                                    canvas.restore();
                                    if (aged) {
                                        // Fibers sticking out of the photo's border.
                                        float fiberLength = insets.left * 0.6F;
                                        // Fibers use their own seed, so they do not shift when the
                                        // texture draws change.
                                        SeededRandom random = new SeededRandom(seed ^ 0x2b1aL);
                                        float fiberSpacing = Math.max(2.0F, scale * 2.4F);
                                        Paint fiberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                        fiberPaint.setStyle(Paint.Style.FILL);
                                        for (kotlin.Triple side : (List<kotlin.Triple>) kotlin.collections.CollectionsKt.listOf(new kotlin.Triple[]{
                                                new kotlin.Triple<>(new PointF(rect.left, rect.top), new PointF(rect.right, rect.top),
                                                        new PointF(0.0F, -1.0F)),
                                                new kotlin.Triple<>(new PointF(rect.right, rect.top),
                                                        new PointF(rect.right, rect.bottom), new PointF(1.0F, 0.0F)),
                                                new kotlin.Triple<>(new PointF(rect.right, rect.bottom),
                                                        new PointF(rect.left, rect.bottom), new PointF(0.0F, 1.0F)),
                                                new kotlin.Triple<>(new PointF(rect.left, rect.bottom), new PointF(rect.left, rect.top),
                                                        new PointF(-1.0F, 0.0F))})) {
                                            PointF start = (PointF) side.getFirst();
                                            PointF end = (PointF) side.getSecond();
                                            PointF normal = (PointF) side.getThird();
                                            // Roughly one fiber position per fiberSpacing px. The
                                            // loop below runs to step == steps inclusive, so both
                                            // corners of a side get a position.
                                            int steps = Math.max(2,
                                                    (int) ((float) Math.hypot(end.x - start.x, end.y - start.y)
                                                            / fiberSpacing));
                                            if (steps >= 0) {
                                                int step = 0;
                                                while (true) {
                                                    float t = (float) step / steps;
                                                    // Raising to 1.4 biases reach towards small values.
                                                    // Reaches under 0.4 are skipped, which is about half
                                                    // the positions, since 0.4^(1/1.4) is about 0.52.
                                                    float reach = (float) Math.pow(random.nextFloat(), 1.4F);
                                                    if (!(reach < 0.4F)) {
                                                        // The fiber dot sits 60-100% of reach * fiberLength
                                                        // outside the photo edge. It is white at 35-70%
                                                        // alpha, with a radius of 0.6-1.5 scale units.
                                                        float offset = (random.nextFloat() * 0.4F + 0.6F)
                                                                * (reach * fiberLength);
                                                        float startX = start.x;
                                                        float baseX = EditorHelpers.scaleAndShiftFloat(end.x, startX, t, startX);
                                                        float x = normal.x * offset + baseX;
                                                        float startY = start.y;
                                                        float baseY = EditorHelpers.scaleAndShiftFloat(end.y, startY, t, startY);
                                                        float y = normal.y * offset + baseY;
                                                        fiberPaint.setColor(withAlpha(-1,
                                                                kotlin.ranges.RangesKt.coerceIn((int) ((random.nextFloat() * 0.35F + 0.35F)
                                                                        * 255.0F), 0, 255)));
                                                        canvas.drawCircle(x, y, (random.nextFloat() * 0.9F + 0.6F) * scale,
                                                                fiberPaint);
                                                    }
                                                    // The exit check runs after drawing, so the final
                                                    // corner position is included.
                                                    if (step == steps) {
                                                        break;
                                                    }
                                                    step++;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                            case STAMP:
                                {
                                    canvas.save();
                                    // Clipping to frameRect trims the outer halves of the edge
                                    // circles.
                                    canvas.clipRect(frameRect);
                                    float radius = 6.0F * scale;
                                    float spacing = 20.0F * scale;
                                    // Even-odd circles along the edges punch out the perforation.
                                    Path stamp = new Path();
                                    // Each circle is centred on a frameRect edge. Its inner half
                                    // overlaps the rect and under EVEN_ODD becomes a hole, which
                                    // cuts the perforations.
                                    stamp.setFillType(Path.FillType.EVEN_ODD);
                                    stamp.addRect(frameRect, Path.Direction.CW);
                                    float frameWidth = frameRect.width();
                                    // Top and bottom holes are spaced along the width, left and
                                    // right holes along the height.
                                    for (Number number : (ArrayList<Number>) perforationOffsets(frameWidth, spacing, radius)) {
                                        float offset = number.floatValue();
                                        stamp.addCircle(frameRect.left + offset, frameRect.top, radius, Path.Direction.CW);
                                        stamp.addCircle(frameRect.left + offset, frameRect.bottom, radius, Path.Direction.CW);
                                    }
                                    for (Number number : (ArrayList<Number>) perforationOffsets(frameRect.height(), spacing,
                                            radius)) {
                                        float offset = number.floatValue();
                                        stamp.addCircle(frameRect.left, frameRect.top + offset, radius, Path.Direction.CW);
                                        stamp.addCircle(frameRect.right, frameRect.top + offset, radius, Path.Direction.CW);
                                    }
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.FILL);
                                    paint.setColor(color);
                                    canvas.drawPath(stamp, paint);
                                    canvas.restore();
                                    // A thin low-alpha outline 0.3 insets outside the photo. It is
                                    // drawn after the inner restore but still inside the ring clip
                                    // from clipOutsideRect.
                                    RectF border = new RectF(rect);
                                    border.inset(-insets.left * 0.3F, -insets.top * 0.3F);
                                    Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    borderPaint.setStyle(Paint.Style.STROKE);
                                    borderPaint.setStrokeWidth(Math.max(1.0F, scale * 1.4F));
                                    borderPaint.setColor(shadowColor);
                                    canvas.drawRect(border, borderPaint);
                                    break;
                                }
                            case POLAROID:
                                {
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.FILL);
                                    paint.setColor(color);
                                    // The ring clip keeps the photo area clear, and bottomInset
                                    // makes the bottom strip the tallest.
                                    canvas.drawRect(frameRect, paint);
                                    break;
                                }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        canvas.restore();
                        break;
                    }
                case Foreground:
                    {
                        // INNER_SKETCH draws inside the photo, so it skips the ring clip; save and
                        // restore are keyed to the same flag so they stay paired.
                        boolean inner = settings.getBorderStyle() == FrameStyle.INNER_SKETCH;
                        if (!inner) {
                            canvas.save();
                            clipOutsideRect(canvas, rect, frameRect);
                        }
                        switch (settings.getBorderStyle()) {
                            case LINE:
                                {
                                    // Grown by half the line width so the stroke's inner edge lies
                                    // on the photo edge; MITER keeps the corners square.
                                    RectF border = new RectF(rect);
                                    float outset = -(lineWidth / 2.0F);
                                    border.inset(outset, outset);
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.STROKE);
                                    paint.setStrokeWidth(lineWidth);
                                    paint.setStrokeJoin(Paint.Join.MITER);
                                    paint.setColor(color);
                                    canvas.drawRect(border, paint);
                                    break;
                                }
                            case SKETCH:
                                // Zero inset and zero waviness give a straight band just outside
                                // the photo. FREE_SKETCH adds jitter of up to 0.45 lineWidth, and
                                // INNER_SKETCH also moves the band 25 scale units inward.
                                drawSketchRect(canvas, rect, geometry, color, seed, 0.0F, 0.0F);
                                break;
                            case FREE_SKETCH:
                                drawSketchRect(canvas, rect, geometry, color, seed, 0.0F, lineWidth * 0.45F);
                                break;
                            case INNER_SKETCH:
                                drawSketchRect(canvas, rect, geometry, color, seed, scale * 25.0F, lineWidth * 0.45F);
                                break;
                            case GLOW:
                                drawGlowStroke(canvas, rect, null, geometry, color);
                                break;
                            case PAPER:
                            case PAPER2:
                            case STAMP:
                            case POLAROID:
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        if (!inner) {
                            canvas.restore();
                        }
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Draws a blurred stroke of geometry.lineWidth along shape if it is given, otherwise around
     * rect; with both null it draws nothing. The blur radius is (amount * 10 + 6) * scale, floored
     * at 1, so amount 0.5 at scale 1.5 gives 16.5.
     */
    public static void drawGlowStroke(Canvas canvas, RectF rect, Path shape, Geometry geometry, int color) {
        float blur = (geometry.amount * 10.0F + 6.0F) * geometry.scale;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(geometry.lineWidth);
        paint.setColor(color);
        paint.setMaskFilter(new BlurMaskFilter(blur < 1.0F ? 1.0F : blur, BlurMaskFilter.Blur.NORMAL));
        if (shape != null) {
            canvas.drawPath(shape, paint);
        } else if (rect != null) {
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * Strokes shape once per glowLayers entry, each pass with its own width, blur and alpha,
     * building a soft halo; callers clip out the photo area first. The base width is the larger of
     * 9 scale units and 4.5% of the shape bounds' width, and it is then adjusted by amount.
     */
    public static void drawGlowHalo(Canvas canvas, Path shape, Geometry geometry, int color) {
        RectF bounds = new RectF();
        shape.computeBounds(bounds, true);
        float width = bounds.width();
        float scale = geometry.scale;
        float baseWidth = Math.max(9.0F * scale, width * 0.045F);
        float amount = geometry.amount;
        float haloWidth = EditorHelpers.scaleAndOffset(amount, 1.2F, 0.4F, baseWidth);
        float haloBlur = EditorHelpers.scaleAndOffset(amount, 50.0F, 10.0F, scale);
        for (GlowHaloLayer layer : glowLayers) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            float strokeWidth = layer.widthMultiplier * haloWidth;
            // Stroke width and blur are each kept at least 1 px.
            if (strokeWidth < 1.0F) {
                strokeWidth = 1.0F;
            }
            paint.setStrokeWidth(strokeWidth);
            // The layer alpha replaces the colour's own alpha instead of multiplying it.
            int alpha = kotlin.ranges.RangesKt.coerceIn((int) (layer.alpha * 255.0F), 0, 255);
            paint.setColor(withAlpha(color, alpha));
            float blur = layer.blurMultiplier * haloBlur;
            paint.setMaskFilter(new BlurMaskFilter(blur < 1.0F ? 1.0F : blur, BlurMaskFilter.Blur.NORMAL));
            canvas.drawPath(shape, paint);
        }
    }

    /**
     * Paints paper grain over rect in three layers: a base fill with large soft blotches, up to
     * 600 fine specks, and edge highlight and shadow dots when edgePoints is non-empty. Everything
     * is drawn across the whole rect, so callers clip to the paper outline first. Blotches and
     * specks share one seeded generator and the edge dots use another, so the texture repeats for
     * a given seed.
     */
    public static void drawPaperTexture(Canvas canvas, RectF rect, float scale, long seed, boolean aged, List edgePoints,
            float inset) {
        SeededRandom random = new SeededRandom(seed ^ 0x51edL);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(aged ? parchmentColor : linenColor);
        canvas.drawRect(rect, paint);
        float minSide = Math.min(rect.width(), rect.height());
        // Large soft blotches.
        int blotches = kotlin.ranges.RangesKt.coerceIn((int) (random.nextFloat() * 4), 0, 3) + 8;
        for (int index = 0; index < blotches; index++) {
            float left = rect.left;
            float x = EditorHelpers.widthTimesPlus(rect, random.nextFloat(), left);
            float top = rect.top;
            float y = (rect.height() * random.nextFloat() + top);
            // Radius 12-36% of the shorter side; alpha 14-28% at the centre, fading to transparent
            // at the radius.
            float radius = (random.nextFloat() * 0.24F + 0.12F) * minSide;
            // About 55% of blotches take the darker tint: tan or cream on aged paper, greyBeige or
            // ivory on plain paper.
            boolean dark = random.nextFloat() < 0.55F;
            int tint;
            if (aged && dark) {
                tint = tanColor;
            } else if (aged) {
                tint = creamColor;
            } else if (dark) {
                tint = greyBeigeColor;
            } else {
                tint = ivoryColor;
            }
            int alpha = kotlin.ranges.RangesKt.coerceIn((int) ((random.nextFloat() * 0.14F + 0.14F) * 255.0F), 0, 255);
            Paint blotchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            blotchPaint.setStyle(Paint.Style.FILL);
            float gradientRadius = Math.max(radius, 1.0F);
            int innerColor = withAlpha(tint, alpha);
            int outerColor = withAlpha(tint, 0);
            Shader.TileMode mode = Shader.TileMode.CLAMP;
            blotchPaint.setShader(new RadialGradient(x, y, gradientRadius, innerColor, outerColor, mode));
            canvas.drawCircle(x, y, radius, blotchPaint);
        }
        // Fine grain specks.
        float width = rect.width();
        // About one speck per 200 square scale units, capped at 600; a 900x700 rect at scale 1.5
        // would give 1400 and is capped.
        int specks = Math.min(600, kotlin.math.MathKt.roundToInt(rect.height() * width / (200.0F * scale * scale)));
        Paint speckPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        speckPaint.setStyle(Paint.Style.FILL);
        for (int index = 0; index < specks; index++) {
            float left = rect.left;
            float x = EditorHelpers.widthTimesPlus(rect, random.nextFloat(), left);
            float top = rect.top;
            float y = (rect.height() * random.nextFloat() + top);
            // Half light (white, alpha 8-24%) and half dark (brown or charcoal, alpha 6-20%), each
            // with a radius of 0.4-1.3 scale units.
            boolean light = random.nextFloat() < 0.5F;
            float base;
            float floor;
            if (light) {
                base = random.nextFloat() * 0.16F;
                floor = 0.08F;
            } else {
                base = 0.14F * random.nextFloat();
                floor = 0.06F;
            }
            float alpha = (base + floor) * 255.0F;
            speckPaint.setColor(light ? withAlpha(-1, kotlin.ranges.RangesKt.coerceIn((int) alpha, 0, 255))
                    : withAlpha(aged ? brownColor : charcoalColor, kotlin.ranges.RangesKt.coerceIn((int) alpha, 0, 255)));
            canvas.drawCircle(x, y, (random.nextFloat() * 0.9F + 0.4F) * scale, speckPaint);
        }
        // Highlights and specks along the torn edge.
        int index = 0;
        Collection collection = edgePoints;
        // Only the rectangular paper frame passes edge points; the shaped paper passes an empty
        // list and skips this layer.
        if (!collection.isEmpty()) {
            SeededRandom edgeRandom = new SeededRandom(seed ^ 0xdec1L);
            float reach = 0.55F * inset;
            Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            edgePaint.setStyle(Paint.Style.FILL);
            int size = collection.size();
            while (index < size) {
                PointF point = (PointF) edgePoints.get(index);
                // Neighbours wrap around, so the first and last points use each other and the
                // outline is treated as closed.
                PointF previous = (PointF) edgePoints.get((edgePoints.size() + (index - 1)) % edgePoints.size());
                index++;
                PointF next = (PointF) edgePoints.get(index % edgePoints.size());
                float dx = next.x - previous.x;
                float dy = next.y - previous.y;
                float length = Math.max(1.0F, (float) Math.hypot(dx, dy));
                // Normal of the chord from the previous to the next point; the test below against
                // the rect centre decides whether to flip it.
                float normalX = dy / length;
                float normalY = -(dx / length);
                float towardCenter = (rect.centerX() - point.x) * normalX;
                if (EditorHelpers.scaleAndShiftFloat(rect.centerY(), point.y, normalY, towardCenter) < 0.0F) {
                    normalX = -normalX;
                    normalY = -normalY;
                }
                // A white highlight 0.4 scale units along the normal. Then a darker speck at
                // 10-100% of reach, which is 0.55 insets.
                float highlightAlpha = (edgeRandom.nextFloat() * 0.4F + 0.22F) * 255.0F;
                float highlightRadius = (edgeRandom.nextFloat() * 0.8F + 0.5F) * scale;
                edgePaint.setColor(withAlpha(-1, kotlin.ranges.RangesKt.coerceIn((int) highlightAlpha, 0, 255)));
                canvas.drawCircle(normalX * 0.4F * scale + point.x, normalY * 0.4F * scale + point.y, highlightRadius,
                        edgePaint);
                float depth = (edgeRandom.nextFloat() * 0.9F + 0.1F) * reach;
                float speckRadius = (edgeRandom.nextFloat() * 0.9F + 0.4F) * scale;
                float speckAlpha = (edgeRandom.nextFloat() * 0.22F + 0.12F) * 255.0F;
                edgePaint.setColor(withAlpha(aged ? ochreColor : taupeColor, kotlin.ranges.RangesKt.coerceIn((int) speckAlpha, 0, 255)));
                canvas.drawCircle(normalX * depth + point.x, normalY * depth + point.y, speckRadius, edgePaint);
            }
        }
    }

    /**
     * Draws a pencil-like dotted band around rect, using the same rows and edge thinning as the
     * shaped sketch in drawEffect. The band's centre line is rect moved in by inset and out by 0.7
     * lineWidth. With lineWidth 10 and inset 0 it sits 7 px outside the photo and spans 2 to 12 px
     * out. Waviness scales a sine jitter that fades out towards each corner.
     */
    public static void drawSketchRect(Canvas canvas, RectF rect, Geometry geometry, int color, long seed, float inset,
            float waviness) {
        RectF sketchRect = new RectF(rect);
        float lineWidth = geometry.lineWidth;
        float shift = inset - 0.7F * lineWidth;
        sketchRect.inset(shift, shift);
        float dotSize = Math.max(geometry.scale, 0.13F * lineWidth);
        int rows = Math.max(4, kotlin.math.MathKt.roundToInt(lineWidth / dotSize));
        Boolean horizontal = Boolean.TRUE;
        Boolean vertical = Boolean.FALSE;
        // Each side: start, end and whether it runs horizontally.
        List sides = kotlin.collections.CollectionsKt.listOf(new kotlin.Triple[]{
                new kotlin.Triple<>(new PointF(sketchRect.left, sketchRect.top), new PointF(sketchRect.right, sketchRect.top),
                        horizontal),
                new kotlin.Triple<>(new PointF(sketchRect.right, sketchRect.top), new PointF(sketchRect.right, sketchRect.bottom),
                        vertical),
                new kotlin.Triple<>(new PointF(sketchRect.right, sketchRect.bottom), new PointF(sketchRect.left, sketchRect.bottom),
                        horizontal),
                new kotlin.Triple<>(new PointF(sketchRect.left, sketchRect.bottom), new PointF(sketchRect.left, sketchRect.top),
                        vertical)});
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        Iterator iterator = sides.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            kotlin.Triple side = (kotlin.Triple) iterator.next();
            PointF start = (PointF) side.getFirst();
            PointF end = (PointF) side.getSecond();
            boolean isHorizontal = (Boolean) side.getThird();
            // One generator per side from seed and the side number 1 to 4, so each side's dots are
            // stable and independent of the others.
            SeededRandom random = new SeededRandom(seed ^ next * 4369L);
            float length = (float) Math.hypot(end.x - start.x, end.y - start.y);
            int steps = Math.max(1, (int) (float) Math.ceil(length / dotSize));
            for (int row = 0; row < rows; row++) {
                float across;
                if (rows > 1) {
                    across = (float) row / (rows - 1) * 2.0F - 1.0F;
                } else {
                    across = 0.0F;
                }
                float sparse = Math.max(0.0F, (Math.abs(across) - 0.35F) / 0.65F);
                for (int step = 0; step < steps; step++) {
                    if (!(random.nextFloat() < sparse * sparse * 0.8F)) {
                        float t = (step + 0.5F) / steps;
                        float jitter = (float) Math.sin(t * 3.1415927F) * waviness
                                * (float) Math.sin(random.nextFloat() * 3.1415927F + (index + 2.0F) * 3.1415927F * t);
                        float along = t * length;
                        float offset = across * lineWidth * 0.5F + jitter;
                        PointF dot;
                        if (isHorizontal) {
                            float startX = start.x;
                            // The sign of along follows the side's direction, running clockwise
                            // around the rect; offset moves the dot across the band.
                            dot = new PointF(startX + (!(end.x > startX) ? -along : along), start.y + offset);
                        } else {
                            float startY = start.y;
                            dot = new PointF(start.x + offset, startY + (!(end.y > startY) ? -along : along));
                        }
                        float dotX = dot.x;
                        float half = dotSize / 2.0F;
                        float left = dotX - half;
                        float top = dot.y - half;
                        float size = 1.02F * dotSize;
                        canvas.drawRect(left, top, left + size, size + top, paint);
                    }
                }
            }
            index = next;
        }
    }

    // Evenly spaced hole centers along an edge of the given length.
    public static ArrayList perforationOffsets(float length, float spacing, float radius) {
        // Starts with about one hole per spacing, at least one.
        int count = Math.max(1, kotlin.math.MathKt.roundToInt(length / spacing));
        float diameter = 2.0F * radius;
        float gap;
        // Drops holes until each gap is at least 15% of the radius or only one hole is left.
        // Length 400, spacing 20 and radius 6 keep 20 holes with a gap of (400 - 240) / 21 ≈ 7.62.
        while (true) {
            gap = (length - count * diameter) / (count + 1);
            if (count <= 1 || !(gap < 0.15F * radius)) {
                break;
            }
            count--;
        }
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, count);
        ArrayList offsets = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((kotlin.ranges.IntProgressionIterator) iterator).hasNext()) {
            // Hole i is centred at gap + radius + i * (gap + diameter), so the space before the
            // first hole, between holes and after the last is the same gap. The example above
            // gives 13.62, 33.24 and so on.
            offsets.add(Float.valueOf((gap + diameter) * ((IntIterator) iterator).nextInt() + (gap + radius)));
        }
        return offsets;
    }

    /**
     * Returns positions every max(1, step) px from the start of the path's first contour towards
     * its end, and an empty list for a zero-length path. Length 10 with step 3 gives points at 0,
     * 3, 6 and 9.
     */
    public static List samplePath(Path path, float step) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        float distance = 0.0F;
        if (length <= 0.0F) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList points = new ArrayList<>();
        float[] position = new float[2];
        float[] tangent = new float[2];
        float spacing = Math.max(1.0F, step);
        for (; distance <= length; distance += spacing) {
            measure.getPosTan(distance, position, tangent);
            points.add(new PointF(position[0], position[1]));
        }
        return points;
    }

    /**
     * Fills a table of size values in -1..1 that is identical for the same seed; the callers here
     * always pass at least 3.
     */
    public static float[] noiseTable(int size, long seed) {
        SeededRandom random = new SeededRandom(seed);
        float[] table = new float[size];
        for (int index = 0; index < size; index++) {
            table[index] = random.nextFloat() * 2.0F - 1.0F;
        }
        return table;
    }

    // Samples a looping noise table with smoothstep interpolation.
    public static float smoothNoise(float t, float[] table) {
        // An empty table gives flat zero noise.
        if (table.length == 0) {
            return 0.0F;
        }
        // Only the fractional part of t is used, so t and t + 1 give the same value and the table
        // loops. For length 4 and t = 0.6 this gives scaled 2.4, index 2, next 3 and fraction 0.4.
        float scaled = (t - (float) Math.floor(t)) * table.length;
        double scaledDouble = scaled;
        int index = (int) (float) Math.floor(scaledDouble) % table.length;
        // next wraps to 0 after the last entry, joining the end of the loop to its start.
        int next = (index + 1) % table.length;
        float fraction = scaled - (float) Math.floor(scaledDouble);
        // Smoothstep 3f² - 2f³ eases between entries. f = 0.4 gives 0.352, so the result is 0.648
        // * table[2] + 0.352 * table[3].
        float eased = (3.0F - fraction * 2.0F) * (fraction * fraction);
        float weighted = (1.0F - eased) * table[index];
        return table[next] * eased + weighted;
    }

    /**
     * Keeps the colour's RGB and replaces its alpha byte with the low 8 bits of alpha;
     * withAlpha(-1, 128) gives 0x80FFFFFF, half-transparent white.
     */
    public static int withAlpha(int color, int alpha) {
        return color & 0xffffff | (alpha & 0xff) << 24;
    }

    /**
     * Sizes derived once per drawEffect call and handed to the drawing helpers, with field-wise
     * equals, hashCode and toString.
     */
    public static final class Geometry {
        public final float scale;
        public final float amount;
        public final float lineWidth;
        /**
         * Per-side inset amounts, not coordinates.
         */
        public final RectF insets;
        /**
         * Outer bounds of the frame in canvas coordinates.
         */
        public final RectF frameRect;

        public Geometry(float scale, float amount, float lineWidth, RectF insets, RectF frameRect) {
            this.scale = scale;
            this.amount = amount;
            this.lineWidth = lineWidth;
            this.insets = insets;
            this.frameRect = frameRect;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Geometry)) {
                return false;
            }
            Geometry geometry = (Geometry) other;
            if (Float.compare(scale, geometry.scale) != 0) {
                return false;
            }
            if (Float.compare(amount, geometry.amount) != 0) {
                return false;
            }
            if (Float.compare(lineWidth, geometry.lineWidth) != 0) {
                return false;
            }
            // RectF compares by coordinates, so Geometry values whose rects match are equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(insets, geometry.insets)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(frameRect, geometry.frameRect)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields in the same order equals compares them.
            int result = Float.hashCode(scale) * 31;
            int withAmount = HashUtils.floatHashStep(amount, result, 31);
            int withLineWidth = HashUtils.floatHashStep(lineWidth, withAmount, 31);
            int withInsets = (insets.hashCode() + withLineWidth) * 31;
            return frameRect.hashCode() + withInsets;
        }

        @Override
        public final String toString() {
            return "Geometry(scale=" + scale + ", amount=" + amount + ", lineWidth=" + lineWidth + ", insets=" + insets
                    + ", frameRect=" + frameRect + ")";
        }
    }

    /**
     * One halo pass: blurMultiplier and widthMultiplier scale the blur and width computed in
     * drawGlowHalo, and alpha runs 0..1 and becomes 0..255.
     */
    public static final class GlowHaloLayer {
        public final float blurMultiplier;
        public final float alpha;
        public final float widthMultiplier;

        public GlowHaloLayer(float blurMultiplier, float alpha, float widthMultiplier) {
            this.blurMultiplier = blurMultiplier;
            this.alpha = alpha;
            this.widthMultiplier = widthMultiplier;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GlowHaloLayer)) {
                return false;
            }
            GlowHaloLayer layer = (GlowHaloLayer) other;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches Float.hashCode.
            if (Float.compare(blurMultiplier, layer.blurMultiplier) != 0) {
                return false;
            }
            if (Float.compare(alpha, layer.alpha) != 0) {
                return false;
            }
            return Float.compare(widthMultiplier, layer.widthMultiplier) == 0;
        }

        @Override
        public final int hashCode() {
            int result = Float.hashCode(blurMultiplier) * 31;
            int withAlpha = HashUtils.floatHashStep(alpha, result, 31);
            return Float.hashCode(widthMultiplier) + withAlpha;
        }

        @Override
        public final String toString() {
            return HashUtils.finishToString(new StringBuilder("GlowHaloLayer(blurMultiplier=").append(blurMultiplier)
                    .append(", alpha=").append(alpha).append(", widthMultiplier="), widthMultiplier, ")");
        }
    }

    public enum Layer {
        Background,
        Foreground;

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<Layer> getEntries() {
            return $ENTRIES;
        }
    }

    // Small deterministic hash-based generator so frame textures stay stable for a seed.
    public static final class SeededRandom {
        /**
         * The whole generator state. Each nextFloat call advances it, so the order of calls
         * decides every value produced.
         */
        public int state;

        public SeededRandom(long seed) {
            // Only the low 32 bits of the seed are kept, so seeds differing only in their high
            // bits give the same sequence.
            state = (int) (seed & 0xffffffffL);
        }

        /**
         * Adds a fixed constant to the state, then mixes the result with shifts, XORs and
         * multiplies that wrap on int overflow. The low 24 bits divided by 2^24 give a value in
         * [0, 1).
         */
        public final float nextFloat() {
            int value = state + 1831565813;
            state = value;
            int mixed = (value >>> 15 ^ value) * (value | 1);
            int remixed = (mixed >>> 7 ^ mixed) * (mixed | 0x3d) + mixed ^ mixed;
            return ((remixed ^ remixed >>> 14) & 0xffffff) / 1.6777216E07F;
        }
    }
}
