/*
 * Builds a set of dot stamps and paints them into a two-part or centered composition of a
 * background, a photo and shape-cut stamps. generateStamps places dots in a 1000-unit virtual
 * square and stores each position as 0..1 ratios with a size in virtual units. renderBitmap and
 * renderSupersampled call renderLayout, which turns those ratios into pixel positions for the
 * target size and then picks a layout direction. Each layout is built from drawBackground,
 * drawPaperLayer, drawShapesTextured and drawShapesColored, which in turn use buildShapePath and
 * the label helpers. DotState is only read, and every bitmap made for masks or scaling is recycled
 * in the method that created it.
 */
package app.dots;

import app.ascii.sticker.EditorHelpers;
import app.util.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.Pair;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Renders the dot layouts onto an Android Canvas.
 *
 * Each layout combines a paper layer (background or photo with coloured / masked stamps)
 * and a textured layer (background with the photo showing through the stamps).
 * In MANUAL_UNPAIRED mode the paper layer skips PAPER stamps and the textured layer
 * skips PUNCH stamps.
 */
public final class StampRenderer {

    /**
     * Generate dot stamps by rejection sampling: random candidates too close to an already
     * placed dot are dropped, and any missing dots are placed on a grid afterwards.
     */
    public static ArrayList<DotPoint> generateStamps(DotState state) {
        // Positions and per-anchor profile samples come from a generator seeded with state.seed.
        // Sizes use a separate 32-bit stream seeded from varianceSeed, so changing the variance
        // seed leaves positions untouched.
        long seed = state.seed;
        SeededRandom rng = new SeededRandom(seed);
        // The int is widened without its sign and kept to 32 bits, so a varianceSeed of -1 becomes
        // 4294967295 rather than a negative state.
        long textRng = ((long) state.varianceSeed) & 0xFFFFFFFFL;

        // The virtual canvas is always 1000x1000.
        float virtualSize = 1000f;

        // Base dot size for the virtual canvas, never below 6.
        float displayDotSize = virtualSize * (state.dotSize / 800f);
        // Worked values: dotSize 40 gives 1000 * 40 / 800 = 50, so maxSize is 50. dotSize 2 gives
        // 2.5, which rounds up to 3 and is then raised to the floor of 6.
        float maxSize = Math.max(6f, (float) Math.ceil(displayDotSize));

        int requestedCount = state.dotCount;

        // The attempt budget is 80 tries per requested dot, with a minimum of 120. For example, 10
        // dots allow 800 attempts. With a dotCount of 0, neither loop runs and the result is
        // empty.
        int maxAttempts = Math.max(120, requestedCount * 80);
        // Text mode only applies when the shuffle count is a positive multiple of 5.
        boolean isTextMode = state.shuffleCount > 0 && (state.shuffleCount % 5 == 0);

        ArrayList<Anchor> anchors = new ArrayList<>();
        int attempts = 0;

        // Each iteration draws two position floats and one profile sample before the proximity
        // check. A rejected candidate therefore still advances the generator, and later dots
        // depend on how many earlier candidates were dropped.
        while (anchors.size() < requestedCount && attempts < maxAttempts) {
            attempts++;

            // Candidates stay maxSize units away from every edge; with maxSize 50, x falls in [50,
            // 950). The Math.max(1, ...) keeps the span positive when maxSize reaches 500 or more.
            float x = maxSize + (rng.nextFloat() * Math.max(1f, virtualSize - maxSize * 2f));
            float y = maxSize + (rng.nextFloat() * Math.max(1f, virtualSize - maxSize * 2f));

            // Calculate their unit domain
            float unitX = x / virtualSize;
            float unitY = y / virtualSize;
            // Keep one stable profile sample per anchor so Dot Variance changes only the final
            // size amplitude, not the underlying pseudo-random distribution.
            float profileSample = rng.nextFloat();

            // Exclusion check in the virtual canvas space, based purely on dot size.
            boolean tooClose = false;
            // The minimum centre distance is 1.4 times maxSize, so baseline dots may overlap. For
            // example, maxSize 50 rejects any candidate within 70 units of a placed dot, although
            // two radius-50 circles only separate at 100.
            float strictAllowedDist = 2 * maxSize * 0.7f;

            if (!anchors.isEmpty()) {
                for (Anchor placed : anchors) {
                    float dx = placed.xRatio * virtualSize - x;
                    float dy = placed.yRatio * virtualSize - y;
                    // The distance is measured against the stored ratio scaled back to 1000 units.
                    // An exactly equal distance also counts as too close.
                    if (Math.hypot(dx, dy) <= strictAllowedDist) {
                        tooClose = true;
                        break;
                    }
                }
            }

            if (tooClose) continue;

            anchors.add(new Anchor(unitX, unitY, profileSample));
        }

        // Fallback to grid
        while (anchors.size() < requestedCount) {
            // Missing dots fill a row-major grid, starting at the slot equal to the number of
            // anchors already placed, and skip the distance check. For example, 10 requested with
            // 7 sampled gives cols = ceil(sqrt 10) = 4 and rows = ceil(10 / 4) = 3. Slot 7 is then
            // col 3, row 1, which puts the centre at ratios (0.875, 0.5).
            int gridIndex = anchors.size();
            int cols = Math.max(1, (int) Math.ceil(Math.sqrt(requestedCount)));
            int rows = Math.max(1, (int) Math.ceil((double) requestedCount / cols));
            int col = gridIndex % cols;
            int row = gridIndex / cols;
            float profileSample = rng.nextFloat();
            float cW = virtualSize / cols;
            float cH = virtualSize / rows;
            anchors.add(new Anchor((col + 0.5f) * cW / virtualSize, (row + 0.5f) * cH / virtualSize, profileSample));
        }

        // collectionSizeOrDefault only sets the initial capacity to the anchor count.
        ArrayList<DotPoint> stamps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(anchors, 10));
        int dotIndex = 0;
        long varianceState = textRng;
        for (Anchor anchor : anchors) {
            // index is the dot's position in the output list. It selects the text-mode palette
            // colour and becomes the NUMBER sequence index.
            int index = dotIndex++;
            // Apply Dot Variance to the final size. At zero, every dot is exactly dotSize;
            // at 100%, dots range from 35% to 165% of that baseline in the virtual canvas.
            varianceState = ((varianceState * 1664525L) + 1013904223L) & 0xFFFFFFFFL;
            // dotVariance is treated as a percentage and clamped to 0..100 before it becomes a
            // 0..1 fraction.
            float variance = RangesKt.coerceIn(state.dotVariance, 0f, 100f) / 100f;
            float varianceRatio = (float) (varianceState / 4294967296.0);
            float signedVariance = (varianceRatio * 2f) - 1f;
            float maxVisualVariance = 0.65f;
            // Worked values with maxSize 50 and 100% variance: signedVariance -1 gives 50 * 0.35 =
            // 17.5, which rounds up to 18. Values near +1 approach 82.5 and round up to 83. The
            // next two lines still enforce a floor of 6 and a ceiling of 340 units.
            float size = maxSize * (1f + (signedVariance * (variance * maxVisualVariance)));
            size = Math.max(6f, (float) Math.ceil(size));
            size = Math.min(size, virtualSize * 0.34f);

            // Outside text mode every stamp is opaque black. In text mode the colour cycles
            // through the palette as index modulo the palette length.
            int color = 0xFF000000;
            if (isTextMode) {
                color = ColorPalette.colors[index % ColorPalette.colors.length];
            }

            float cx = anchor.xRatio;
            float cy = anchor.yRatio;
            // Keep the canvas-space stored for semantic identity (ratios).
            // Pixel scale factor is computed per-render when size is converted.

            float initialRotation = 0f;
            // Only stars get a starting rotation: profileSample times 2π radians, so each star
            // points in its own stable direction.
            if (state.dotShape == DotShape.STAR) {
                initialRotation = anchor.profileSample * 6.2831855f;
            }
            // Stars get an inner-to-outer point ratio between 0.42 and 0.58 taken from the same
            // sample. Other shapes store 0.48, which buildShapePath reads only for stars.
            float innerRadiusRatio = state.dotShape == DotShape.STAR
                    ? 0.42f + anchor.profileSample * 0.16f
                    : 0.48f;
            String displayText = state.dotChar;
            // NUMBER dots carry their zero-based list index. labelText shows it only when
            // displayText is null, so a non-null dotChar takes priority.
            Integer sequenceIndex = state.dotShape == DotShape.NUMBER ? index : null;
            // The first two values are positions in the 1000-unit space, clamped to keep the dot
            // its size away from the edges, and the raw ratios follow them. Every stamp starts as
            // TargetSide.BOTH, so the MANUAL_UNPAIRED filters drop none of the generated stamps.
            stamps.add(new DotPoint(
                clampOffset(cx, size, 1000),
                clampOffset(cy, size, 1000),
                cx,
                cy,
                size,
                initialRotation,
                innerRadiusRatio,
                displayText,
                color,
                0f,
                TargetSide.BOTH,
                sequenceIndex,
                null
            ));
        }
        return stamps;
    }

    /**
     * Maps a ratio onto the canvas dimension and clamps it so the dot keeps a distance of at
     * least {@code size} from either edge.
     *
     * @param desired The ratio (0..1) the caller intends; non-finite values mean the center.
     * @param size    The dot radius; non-finite or non-positive values count as 1.
     * @param bound   The canvas dimension constraint (e.g. 1000 for unit space).
     */
    public static float clampOffset(float desired, float size, int bound) {
        // A non-positive bound is treated as 1, and an invalid size as 1, so the arithmetic below
        // always has positive inputs.
        float safeBound = bound > 0 ? bound : 1f;
        float safeSize = Float.isFinite(size) && size > 0f ? size : 1f;
        float x = (Float.isFinite(desired)
                ? RangesKt.coerceIn(desired, 0f, 1f)
                : 0.5f) * safeBound;
        // Worked values: desired 0.02, size 30, bound 1000 gives x = 20 and maxPos 970, so 30 is
        // returned. When size is at least half the bound, maxPos equals size and every input
        // clamps to size; for example, size 600 on a bound of 1000 always yields 600.
        float maxPos = Math.max(safeSize, safeBound - safeSize);
        if (safeSize > maxPos) return safeBound / 2f;
        // Clamp to nearest boundary.
        return RangesKt.coerceIn(x, safeSize, maxPos);
    }

    public static Bitmap renderBitmap(List<DotPoint> dots, DotState state,
                                       int width, int height, Bitmap cachedPhoto) {
        // Scale 1 makes renderSupersampled go straight to renderLayout without an extra bitmap.
        return renderSupersampled(dots, state, width, height, cachedPhoto, 1);
    }

    public static Bitmap renderLayout(List<DotPoint> dots, DotState state,
                                       int width, int height, Bitmap cachedPhoto) {
        float split = state.splitRatio;
        // The split is truncated to a whole percent. Above 50 the first area shrinks, and below 50
        // the second one does. For example, 0.75 gives photoAreaPercent 0.5 and paperAreaPercent
        // 1; 0.25 gives 1 and 0.5; 0.5 keeps both at 1.
        int splitPercent = RangesKt.coerceIn((int) (split * 100f), 0, 100);
        int halfW = width / 2;
        int halfH = height / 2;

        float photoAreaPercent = splitPercent >= 50
                ? (100 - splitPercent) / 50f
                : 1f;
        float paperAreaPercent = splitPercent <= 50
                ? splitPercent / 50f
                : 1f;

        // Ensure minimum 1px per side.
        int paperW = Math.max(1, halfW);
        int paperH = Math.max(1, halfH);

        // Convert dots to canvas space for the current dimensions.
        // Scale radius from unit space (1000) to display space (paperW).
        float displayScale = (float) paperW / 1000f;

        ArrayList<DotPoint> displayDots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dots, 10));
        // Each dot is re-projected from its ratios into a halfW by halfH layer. Its radius is
        // forced to at least 1 px so that shapes and clamps stay valid.
        for (DotPoint dot : dots) {
            float rawSize = dot.radius * displayScale;
            float displaySize = Float.isFinite(rawSize) && rawSize >= 1f ? rawSize : 1f;
            displayDots.add(DotPoint.copy(
                    dot,
                    clampOffset(dot.xRatio, displaySize, paperW),
                    clampOffset(dot.yRatio, displaySize, paperH),
                    dot.xRatio,
                    dot.yRatio,
                    displaySize
            ));
        }

        // cachedPhoto takes precedence over the image source. When both are missing,
        // drawPaperLayer falls back to the background, and drawShapesTextured draws only
        // background unless text mode colours the stamps.
        Bitmap layerPhoto = cachedPhoto != null ? cachedPhoto :
                (state.imageSource != null ? state.imageSource.getBitmap() : null);

        switch (state.layoutDirection) {
            case TOP_BOTTOM:
            case BOTTOM_TOP: {
                // Worked values: height 2000 gives halfH 1000, and a split of 0.75 gives photoH
                // 500 and paperH2 1000, so the strip is 1500 rows tall. The drawPaperLayer window
                // is always photoH tall and the textured window paperH2 tall.
                int photoH = (int) (photoAreaPercent * halfH);
                if (photoH < 1) photoH = 1;
                int paperH2 = (int) (paperAreaPercent * halfH);
                if (paperH2 < 1) paperH2 = 1;
                int stripH = photoH + paperH2;
                Bitmap bmp = Bitmap.createBitmap(halfW, stripH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                if (state.layoutDirection == LayoutDirection.TOP_BOTTOM) {
                    // Both layers are drawn at the full halfW by halfH size, and clip plus
                    // translate select a window of each. The paper layer moves up by halfH -
                    // photoH, so its bottom photoH rows appear on top. The textured layer then
                    // shows its top rows below the seam. The save/restore pairs stop one layer's
                    // clip and offset from reaching the next.
                    canvas.save();
                    canvas.clipRect(0, 0, halfW, photoH);
                    canvas.translate(0, -(float)(halfH - photoH));
                    drawPaperLayer(canvas, displayDots, state, halfW, halfH, layerPhoto);
                    canvas.restore();
                    canvas.save();
                    canvas.clipRect(0, photoH, halfW, stripH);
                    canvas.translate(0, photoH);
                    drawShapesTextured(canvas, displayDots, state, halfW, halfH, layerPhoto);
                    canvas.restore();
                } else {
                    // This is the mirror image of the branch above: the textured layer's bottom
                    // paperH2 rows go on top, and the paper layer's top photoH rows sit below
                    // them.
                    canvas.save();
                    canvas.clipRect(0, 0, halfW, paperH2);
                    canvas.translate(0, -(float)(halfH - paperH2));
                    drawShapesTextured(canvas, displayDots, state, halfW, halfH, layerPhoto);
                    canvas.restore();
                    canvas.save();
                    canvas.clipRect(0, paperH2, halfW, stripH);
                    canvas.translate(0, paperH2);
                    drawPaperLayer(canvas, displayDots, state, halfW, halfH, layerPhoto);
                    canvas.restore();
                }
                return bmp;
            }
            case LEFT_RIGHT:
            case RIGHT_LEFT: {
                // The horizontal layouts repeat the vertical logic on the x axis: the paper layer
                // is photoW wide and the textured layer is paperW2 wide.
                int photoW = (int) (photoAreaPercent * halfW);
                if (photoW < 1) photoW = 1;
                int paperW2 = (int) (paperAreaPercent * halfW);
                if (paperW2 < 1) paperW2 = 1;
                int stripW = photoW + paperW2;
                Bitmap bmp = Bitmap.createBitmap(stripW, halfH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                if (state.layoutDirection == LayoutDirection.LEFT_RIGHT) {
                    canvas.save();
                    canvas.clipRect(0, 0, photoW, halfH);
                    // The paper layer shifts left by halfW - photoW, so its right-hand columns
                    // meet the textured layer's left-hand columns at the seam.
                    canvas.translate(-(float)(halfW - photoW), 0);
                    drawPaperLayer(canvas, displayDots, state, halfW, halfH, layerPhoto);
                    canvas.restore();
                    canvas.save();
                    canvas.clipRect(photoW, 0, stripW, halfH);
                    canvas.translate(photoW, 0);
                    drawShapesTextured(canvas, displayDots, state, halfW, halfH, layerPhoto);
                    canvas.restore();
                } else {
                    canvas.save();
                    canvas.clipRect(0, 0, paperW2, halfH);
                    canvas.translate(-(float)(halfW - paperW2), 0);
                    drawShapesTextured(canvas, displayDots, state, halfW, halfH, layerPhoto);
                    canvas.restore();
                    canvas.save();
                    canvas.clipRect(paperW2, 0, stripW, halfH);
                    canvas.translate(paperW2, 0);
                    drawPaperLayer(canvas, displayDots, state, halfW, halfH, layerPhoto);
                    canvas.restore();
                }
                return bmp;
            }
            case CENTER: {
                // Unlike the strip layouts, the centre layout uses the full requested size, with
                // each side raised to at least 1.
                int canvasW = width >= 1 ? width : 1;
                int canvasH = height >= 1 ? height : 1;

                // This ratio is null for ORIGINAL, or for BACKGROUND_ORIGINAL without a usable
                // photo. The same value sizes both the output bitmap and the inner box, so the two
                // agree.
                Float targetRatio = getSelectedCenterBackgroundRatio(state);
                Pair<Float, Float> outerSize = AppUtils.fitAspectSize(canvasW, canvasH, targetRatio);
                int outputW = (int) outerSize.getFirst().floatValue();
                if (outputW < 1) outputW = 1;
                int outputH = (int) outerSize.getSecond().floatValue();
                if (outputH < 1) outputH = 1;

                // Inner box preserves the selected outer ratio and uses splitRatio for inner contraction.
                RectF innerRect = centerInnerRectForSplit(canvasW, canvasH, targetRatio, state.splitRatio);

                Bitmap bmp = Bitmap.createBitmap(outputW, outputH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);

                // The photo is chosen with the same precedence as layerPhoto above.
                Bitmap innerBackgroundBitmap = cachedPhoto != null
                        ? cachedPhoto
                        : (state.imageSource != null ? state.imageSource.getBitmap() : null);
                // The background fills the whole output first. Both texture passes below also
                // start with drawBackground, and the clip limits what they overwrite.
                drawBackground(canvas, state, outputW, outputH);

                // Textured dots cover the full output outside the inner box; the photo and a
                // second, coloured dot layer fill the inner box.
                float dotDisplayScale = outputW > 0 ? (float) outputW / 1000f : 1f;
                // centerInnerRectForSplit returns an empty rect for a degenerate canvas or size.
                // In that case the textured dots cover the entire output, and neither the inner
                // photo nor the coloured layer is drawn.
                boolean centerSplitActive = innerRect.width() > 0f && innerRect.height() > 0f;
                // The wall dots are clamped to the full output. The radius always scales by
                // outputW, so a stamp's size does not change with the output height.
                java.util.ArrayList<DotPoint> centerDots = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(dots, 10));
                for (DotPoint dot : dots) {
                    float rawSize = dot.radius * dotDisplayScale;
                    float displaySize = Float.isFinite(rawSize) && rawSize >= 1f ? rawSize : 1f;
                    centerDots.add(DotPoint.copy(
                            dot,
                            clampOffset(dot.xRatio, displaySize, outputW),
                            clampOffset(dot.yRatio, displaySize, outputH),
                            dot.xRatio,
                            dot.yRatio,
                            displaySize
                    ));
                }

                SelectionMode distributionModeForFilter = state.dotDistributionMode;
                java.util.ArrayList<DotPoint> wallDots;
                // PUNCH stamps are dropped here so the emptiness check sees the filtered list. If
                // every stamp is PUNCH, the textured pass is skipped and only the plain background
                // remains outside the inner box.
                if (distributionModeForFilter == SelectionMode.MANUAL_UNPAIRED) {
                    wallDots = new java.util.ArrayList<>();
                    for (DotPoint dot : centerDots) {
                        if (dot.targetSide != TargetSide.PUNCH) wallDots.add(dot);
                    }
                } else {
                    wallDots = centerDots;
                }
                if (centerSplitActive && !wallDots.isEmpty()) {
                    // With the even-odd fill type, the inner rect cuts a hole in the outer rect.
                    // The textured layer therefore paints only the frame between the output edge
                    // and innerRect.
                    Path wallPath = new Path();
                    wallPath.addRect(0f, 0f, outputW, outputH, Path.Direction.CW);
                    wallPath.addRect(innerRect, Path.Direction.CCW);
                    wallPath.setFillType(Path.FillType.EVEN_ODD);
                    canvas.save();
                    canvas.clipPath(wallPath);
                    drawShapesTextured(canvas, wallDots, state, outputW, outputH, innerBackgroundBitmap);
                    canvas.restore();
                } else if (!centerSplitActive && !wallDots.isEmpty()) {
                    drawShapesTextured(canvas, wallDots, state, outputW, outputH, innerBackgroundBitmap);
                }

                if (innerBackgroundBitmap != null && centerSplitActive) {
                    // The whole photo is stretched into innerRect through a source rect covering
                    // the full bitmap. It is not center-cropped, so it takes the rect's
                    // proportions.
                    canvas.drawBitmap(innerBackgroundBitmap,
                            new android.graphics.Rect(0, 0, innerBackgroundBitmap.getWidth(), innerBackgroundBitmap.getHeight()),
                            innerRect,
                            EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true));
                }

                if (centerSplitActive) {
                    float innerRenderW = innerRect.width();
                    float innerRenderH = innerRect.height();
                    // The inner dots map their ratios linearly across innerRect, without an edge
                    // clamp, while keeping the outer radius scale. For example, an innerRect with
                    // left 100 and width 800 places xRatio 0.5 at x = 500.
                    java.util.ArrayList<DotPoint> photoLayerDots = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(dots, 10));
                    for (DotPoint dot : dots) {
                        float rawSize = dot.radius * dotDisplayScale;
                        float displaySize = Float.isFinite(rawSize) && rawSize >= 1f ? rawSize : 1f;
                        photoLayerDots.add(DotPoint.copy(
                                dot,
                                innerRect.left + RangesKt.coerceIn(dot.xRatio, 0f, 1f) * innerRenderW,
                                innerRect.top + RangesKt.coerceIn(dot.yRatio, 0f, 1f) * innerRenderH,
                                dot.xRatio,
                                dot.yRatio,
                                displaySize
                        ));
                    }
                    SelectionMode distributionMode = state.dotDistributionMode;
                    if (distributionMode == SelectionMode.MANUAL_UNPAIRED) {
                        java.util.ArrayList<DotPoint> manualPhotoDots = new java.util.ArrayList<>();
                        for (DotPoint dot : photoLayerDots) {
                            // In MANUAL_UNPAIRED mode, PAPER stamps are left out of the inner
                            // coloured layer, just as drawPaperLayer does for the strip layouts.
                            if (dot.targetSide != TargetSide.PAPER) {
                                manualPhotoDots.add(dot);
                            }
                        }
                        photoLayerDots = manualPhotoDots;
                    }
                    if (!photoLayerDots.isEmpty()) {
                        canvas.save();
                        canvas.clipRect(innerRect);
                        // The full output size is passed because drawShapesColored may build a
                        // mask bitmap of that size in photo mode. The clip keeps the stamps inside
                        // innerRect.
                        drawShapesColored(canvas, photoLayerDots, state, outputW, outputH);
                        canvas.restore();
                    }
                }

                return bmp;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * This is the single fill colour for coloured stamps and unmasked-colour labels. Both solid
     * and photo backgrounds use backgroundColor, while stripes use the first stripe colour.
     */
    public static int pickColor(DotState state) {
        switch (state.backgroundSource) {
            case SOLID_COLOR: return state.backgroundColor;
            case STRIPES: return state.stripeColor1;
            case PHOTO: return state.backgroundColor;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public static void drawBackground(Canvas canvas, DotState state, int width, int height) {
        switch (state.backgroundSource) {
            case SOLID_COLOR:
                canvas.drawColor(state.backgroundColor);
                break;

            case STRIPES: {
                canvas.drawColor(state.stripeColor1);

                Paint stripePaint = new Paint();
                stripePaint.setAntiAlias(false);
                stripePaint.setColor(state.stripeColor2);
                stripePaint.setStyle(Paint.Style.FILL);
                // The stripe width is given in 1000-unit space and scaled to the layer width. For
                // example, 20 units on a 540 px layer gives 10.8 px stripes repeating every 21.6
                // px. The floor of 1 px ensures both loops advance.
                float sw = state.stripeWidth * (width / 1000f);
                if (sw < 1f) sw = 1f;

                switch (state.layoutDirection) {
                    case TOP_BOTTOM:
                    case BOTTOM_TOP:
                    case CENTER:
                        // Vertical and centre layouts get horizontal bands of stripeColor2 over
                        // stripeColor1, starting at y = 0.
                        for (float y = 0; y < height; y += sw * 2) {
                            canvas.drawRect(0, y, width, y + sw, stripePaint);
                        }
                        break;
                    case LEFT_RIGHT:
                    case RIGHT_LEFT:
                        // The horizontal layouts get vertical bands instead, starting at x = 0.
                        for (float x = 0; x < width; x += sw * 2) {
                            canvas.drawRect(x, 0, x + sw, height, stripePaint);
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            }

            case PHOTO: {
                Bitmap photo = state.backgroundBitmap;
                if (photo != null) {
                    Paint photoPaint = EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true);
                    // The background photo is center-cropped to cover width by height. Without a
                    // photo, the solid background colour is used.
                    Matrix matrix = centerCropMatrix(photo, width, height);
                    canvas.drawBitmap(photo, matrix, photoPaint);
                } else {
                    canvas.drawColor(state.backgroundColor);
                }
                break;
            }

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Draws the background, then fills each stamp with the texture bitmap, or with the stamp
     * colours in text mode.
     */
    public static void drawShapesTextured(Canvas canvas, ArrayList<DotPoint> dots,
                                          DotState state, int width, int height, Bitmap texture) {
        // The background is drawn even when no stamps survive the filter, so the caller always
        // gets at least a filled layer.
        drawBackground(canvas, state, width, height);
        ArrayList<DotPoint> filtered = dots;
        if (state.dotDistributionMode == SelectionMode.MANUAL_UNPAIRED) {
            filtered = new ArrayList<>();
            for (DotPoint d : dots) {
                if (d.targetSide != TargetSide.PUNCH) filtered.add(d);
            }
        }
        if (filtered.isEmpty()) return;

        // This uses the same text-mode rule as generateStamps. Stamps are then filled with their
        // own colours and the texture is ignored, so a null texture still draws them.
        boolean isTextMode = state.shuffleCount > 0 && (state.shuffleCount % 5 == 0);
        DotShape shape = state.dotShape;
        if (isTextMode) {
            Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            colorPaint.setStyle(Paint.Style.FILL);
            for (DotPoint p : filtered) {
                colorPaint.setColor(p.color);
                if (isLabelShape(shape)) {
                    drawLabel(canvas, p, colorPaint.getColor());
                    continue;
                }
                canvas.drawPath(buildShapePath(p, shape), colorPaint);
            }
            return;
        }
        // Outside text mode, a missing texture leaves only the background.
        if (texture == null) return;

        // One center-crop matrix serves the whole layer, so every stamp reveals the part of the
        // same texture that lies beneath it.
        Matrix matrix = centerCropMatrix(texture, width, height);
        if (isLabelShape(shape)) {
            for (DotPoint p : filtered) {
                // The label box is at least 2r wide and tall. It widens to fit the text, and its
                // height is 1.15 times the 1.8r text size. For example, r = 20 gives a 40 px box,
                // text size 36 and a height of 41.
                float boxSize = p.radius * 2f;
                if (boxSize < 1f) boxSize = 1f;
                Paint measurePaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
                measurePaint.setTextAlign(Paint.Align.CENTER);
                measurePaint.setStyle(Paint.Style.FILL);
                measurePaint.setTextSize(p.radius * 1.8f);

                String displayText = labelText(p);
                float textWidth = measurePaint.measureText(displayText);
                if (textWidth < boxSize) textWidth = boxSize;
                int bitmapWidth = (int) textWidth;
                if (bitmapWidth < 1) bitmapWidth = 1;
                int bitmapHeight = (int) (measurePaint.getTextSize() * 1.15f);
                if (bitmapHeight < (int) boxSize) bitmapHeight = (int) boxSize;
                if (bitmapHeight < 1) bitmapHeight = 1;

                float drawLeft = p.x - bitmapWidth / 2f;
                float drawTop = p.y - bitmapHeight / 2f;

                Bitmap maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                // The baseline sits 0.4 times the text size below the box centre, which roughly
                // centres the glyphs vertically. The mask is opaque white text on a transparent
                // background.
                new Canvas(maskBitmap).drawText(displayText, bitmapWidth / 2f,
                        measurePaint.getTextSize() * 0.4f + bitmapHeight / 2f, measurePaint);

                // Shift the texture so the label bitmap shows the part lying under the label.
                Matrix labelMatrix = new Matrix(matrix);
                labelMatrix.postTranslate(-drawLeft, -drawTop);
                Bitmap texturedBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas texturedCanvas = new Canvas(texturedBitmap);
                texturedCanvas.drawBitmap(texture, labelMatrix,
                        EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true));
                Paint compositePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // DST_IN keeps the textured pixels only where the text mask has alpha. The label
                // therefore shows the texture through the glyph shapes, and p.rotation is not
                // applied on this path.
                compositePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                texturedCanvas.drawBitmap(maskBitmap, 0, 0, compositePaint);
                // A mask and a textured bitmap are allocated for every label, and both are
                // recycled as soon as they have been composited.
                maskBitmap.recycle();

                canvas.drawBitmap(texturedBitmap, drawLeft, drawTop,
                        EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true));
                texturedBitmap.recycle();
            }
        } else {
            Paint texturePaint = EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true);
            for (DotPoint p : filtered) {
                canvas.save();
                // Clipping to each shape and drawing the whole texture paints only the stamp area.
                // The save/restore pair resets the clip before the next stamp.
                canvas.clipPath(buildShapePath(p, shape));
                canvas.drawBitmap(texture, matrix, texturePaint);
                canvas.restore();
            }
        }

        // Circle stamps get a faint outline at alpha 20 of 255 that traces each stamp's edge.
        if (shape == DotShape.CIRCLE) {
            Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setStrokeWidth(1f);
            guidePaint.setColor(Color.argb(20, 84, 72, 56));
            for (DotPoint p : filtered) {
                canvas.drawCircle(p.x, p.y, p.radius, guidePaint);
            }
        }
    }

    public static void drawShapesColored(Canvas canvas, List<DotPoint> dots,
                                           DotState state, int width, int height) {
        // Shape is a single state value, so only one of these lists can be non-empty. Label shapes
        // fill textDots, keeping only positive radii, while every other shape puts all dots into
        // shapeDots.
        ArrayList<DotPoint> textDots = new ArrayList<>();
        for (DotPoint p : dots) {
            if (p.radius > 0f && isLabelShape(state.dotShape)) {
                textDots.add(p);
            }
        }
        ArrayList<DotPoint> shapeDots = new ArrayList<>();
        for (DotPoint p : dots) {
            if (!isLabelShape(state.dotShape)) {
                shapeDots.add(p);
            }
        }

        boolean isTextMode = state.shuffleCount > 0 && (state.shuffleCount % 5 == 0);
        boolean hasShapes = !shapeDots.isEmpty();

        int stripeColor1 = state.stripeColor1;
        int stripeColor2 = state.stripeColor2;
        long seed = state.seed;

        BackgroundType backgroundSource = state.backgroundSource;

        if (hasShapes) {
            if (isTextMode) {
                Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                colorPaint.setStyle(Paint.Style.FILL);
                for (DotPoint p : shapeDots) {
                    colorPaint.setColor(p.color);
                    Path shapePath = buildShapePath(p, state.dotShape);
                    canvas.drawPath(shapePath, colorPaint);
                }
            } else if (backgroundSource == BackgroundType.SOLID_COLOR) {
                Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shapePaint.setColor(pickColor(state));
                shapePaint.setStyle(Paint.Style.FILL);
                for (DotPoint p : shapeDots) {
                    Path shapePath = buildShapePath(p, state.dotShape);
                    canvas.drawPath(shapePath, shapePaint);
                }
            } else if (backgroundSource == BackgroundType.STRIPES) {
                // With stripes, each stamp picks one of the two stripe colours from an LCG seeded
                // with the low 32 bits of the seed. The sequence restarts on every call, so the
                // same dot list gets the same colours on each render.
                long rng = seed & 0xFFFFFFFFL;
                Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shapePaint.setStyle(Paint.Style.FILL);
                for (DotPoint p : shapeDots) {
                    rng = (rng * 1664525 + 1013904223) & 0xFFFFFFFFL;
                    float value = (float) (rng / 4294967296.0);
                    int fillColor = value < 0.5f ? stripeColor1 : stripeColor2;
                    shapePaint.setColor(fillColor);
                    Path shapePath = buildShapePath(p, state.dotShape);
                    canvas.drawPath(shapePath, shapePaint);
                }
            } else {
                // In photo mode, each stamp is clipped into a layer-sized mask and the background
                // is drawn inside it. This cuts the stamps out of the center-cropped background
                // photo, aligned to the whole layer, or out of the plain colour when there is no
                // photo.
                Bitmap maskBitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(maskBitmap);
                for (DotPoint p : shapeDots) {
                    maskCanvas.save();
                    Path shapePath = buildShapePath(p, state.dotShape);
                    maskCanvas.clipPath(shapePath);
                    drawBackground(maskCanvas, state, width, height);
                    maskCanvas.restore();
                }
                // hasShapes guarantees that the first element exists. The blur is 20% of the
                // largest radius, so a radius of 30 gives a 6 px shadow.
                float maxRadius = shapeDots.get(0).radius;
                for (DotPoint p : shapeDots) maxRadius = Math.max(maxRadius, p.radius);
                // Soft shadow: blurred alpha of the stamps, tinted and drawn below them.
                float blurRadius = maxRadius * 0.20f;
                int shadowColorLighter = Color.argb(71, 191, 174, 154);
                // The negated comparison also skips a NaN blur radius, and sub-pixel blurs are
                // raised to 1 px.
                if (!(blurRadius <= 0f)) {
                    if (blurRadius < 1f) blurRadius = 1f;
                    Paint shadowPaint = EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true);
                    shadowPaint.setMaskFilter(
                            new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                    int[] offset = new int[2];
                    // extractAlpha with the blur filter returns the blurred alpha. It also returns
                    // an offset, which is usually negative because the blur spreads outward, and
                    // that offset must be used when drawing.
                    Bitmap alphaBitmap = maskBitmap.extractAlpha(shadowPaint, offset);
                    Paint shadowColorPaint = EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true);
                    shadowColorPaint.setColorFilter(
                            new PorterDuffColorFilter(shadowColorLighter, PorterDuff.Mode.SRC_IN));
                    // The SRC_IN colour filter tints the blurred alpha with the shadow colour. It
                    // is drawn before the stamps, so the shadow forms a halo beneath them with no
                    // directional shift.
                    canvas.drawBitmap(alphaBitmap, offset[0], offset[1], shadowColorPaint);
                    alphaBitmap.recycle();
                }
                Paint maskCompositePaint = EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true);
                canvas.drawBitmap(maskBitmap, 0, 0, maskCompositePaint);
                maskBitmap.recycle();
            }
        }

        // In text mode, labels use their own colours and rotation through drawLabel. With stripes
        // they use the same restarting LCG as shapes, and otherwise null makes drawMaskedLabel use
        // pickColor.
        if (isTextMode) {
            for (DotPoint p : textDots) {
                drawLabel(canvas, p, p.color);
            }
        } else if (backgroundSource == BackgroundType.STRIPES) {
            long textRng = seed & 0xFFFFFFFFL;
            for (DotPoint p : textDots) {
                textRng = (textRng * 1664525 + 1013904223) & 0xFFFFFFFFL;
                float value = (float) (textRng / 4294967296.0);
                int labelColor = value < 0.5f ? stripeColor1 : stripeColor2;
                drawMaskedLabel(canvas, p, state, labelColor);
            }
        } else {
            for (DotPoint p : textDots) {
                drawMaskedLabel(canvas, p, state, null);
            }
        }

        // Every dot passed in gets a faint outline at alpha 22, even one with radius 0, which was
        // excluded from textDots.
        if (state.dotShape == DotShape.CIRCLE) {
            Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setStrokeWidth(1f);
            guidePaint.setColor(Color.argb(22, 139, 116, 86));
            for (DotPoint p : dots) {
                canvas.drawCircle(p.x, p.y, p.radius, guidePaint);
            }
        }
    }

    public static float[] rotatePoint(float px, float py, float cx, float cy, float angle) {
        // A zero angle returns the point unchanged without any trigonometry.
        if (angle == 0) return new float[]{px, py};
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float dx = px - cx;
        float dy = py - cy;
        // This is a standard 2D rotation about (cx, cy) in radians, where positive angles turn
        // clockwise on a y-down canvas. For example, the point (cx+10, cy) at π/2 becomes (cx,
        // cy+10).
        return new float[]{cx + cos * dx - sin * dy, cy + sin * dx + cos * dy};
    }

    public static final float[] rotateAround(float cx, float cy, float angle, float[] point) {
        return rotatePoint(point[0], point[1], cx, cy, angle);
    }

    public static Matrix centerCropMatrix(Bitmap bitmap, int dstWidth, int dstHeight) {
        float srcW = bitmap.getWidth();
        float srcH = bitmap.getHeight();
        // The larger of the two ratios makes the bitmap cover the whole destination, and the
        // overflow is split evenly on both sides. For example, a 4000x3000 bitmap into 1000x1000
        // scales by 0.333 to about 1333x1000, with dx ≈ -166.7 and dy = 0.
        float scale = Math.max((float) dstWidth / srcW, (float) dstHeight / srcH);

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        float dx = (dstWidth - srcW * scale) / 2f;
        float dy = (dstHeight - srcH * scale) / 2f;
        matrix.postTranslate(dx, dy);
        return matrix;
    }

    public static Path buildShapePath(DotPoint p, DotShape shape) {
        Path path = new Path();

        // An invalid or sub-half-pixel dot returns an empty path. Clipping with it then hides
        // everything, and filling it draws nothing.
        if (!Float.isFinite(p.x) || !Float.isFinite(p.y) || !Float.isFinite(p.radius) || p.radius < 0.5f) {
            return path;
        }

        switch (shape) {
            case CIRCLE:
                addCircle(path, p.x, p.y, p.radius);
                break;
            case STAR:
                // The star has 10 vertices alternating between the outer and inner radius, spaced
                // 36° apart. Subtracting π/2 makes vertex 0 point straight up when the rotation is
                // 0.
                int numPoints = 10;
                float outerR = p.radius;
                float innerR = p.radius * p.innerRadiusRatio;
                for (int i = 0; i < numPoints; i++) {
                    float r = (i % 2 == 0) ? outerR : innerR;
                    float angle = i * 6.2831855f / numPoints + (p.rotation - 1.5707964f);
                    float px = p.x + r * (float) Math.cos(angle);
                    float py = p.y + r * (float) Math.sin(angle);
                    if (i == 0) path.moveTo(px, py);
                    else path.lineTo(px, py);
                }
                path.close();
                break;
            case DROP:
                float cx = p.x;
                float cy = p.y;
                float r = p.radius;
                // The drop runs from a tip 1.16r above the centre to a bottom point 0.96r below
                // it, using one cubic for the left side and one for the right. Every point is
                // rotated around the centre by p.rotation.
                float[] topCenter = rotatePoint(cx, cy - r * 1.16f, cx, cy, p.rotation);
                float[] bottomPoint = rotatePoint(cx, cy + r * 0.96f, cx, cy, p.rotation);
                float[] leftCurveCP1 = rotatePoint(cx - r * 0.16f, cy - r * 0.96f, cx, cy, p.rotation);
                float[] leftCurveCP2 = rotatePoint(cx - r * 1.12f, cy + r * 0.96f, cx, cy, p.rotation);
                float[] rightCurveCP1 = rotatePoint(cx + r * 1.12f, cy + r * 0.96f, cx, cy, p.rotation);
                float[] rightCurveCP2 = rotatePoint(cx + r * 0.16f, cy - r * 0.96f, cx, cy, p.rotation);

                path.moveTo(topCenter[0], topCenter[1]);
                path.cubicTo(
                        leftCurveCP1[0], leftCurveCP1[1],
                        leftCurveCP2[0], leftCurveCP2[1],
                        bottomPoint[0], bottomPoint[1]
                );
                path.cubicTo(
                        rightCurveCP1[0], rightCurveCP1[1],
                        rightCurveCP2[0], rightCurveCP2[1],
                        topCenter[0], topCenter[1]
                );
                path.close();
                break;
            case SQUARE:
                // The radius is half the side length, so the square spans 2r before its corners
                // are rotated about the centre.
                float size = p.radius;
                float[][] corners = {
                        {p.x - size, p.y - size},
                        {p.x + size, p.y - size},
                        {p.x + size, p.y + size},
                        {p.x - size, p.y + size}
                };
                ArrayList<float[]> rotatedCorners = new ArrayList<>(4);
                for (float[] corner : corners) {
                    rotatedCorners.add(rotatePoint(corner[0], corner[1], p.x, p.y, p.rotation));
                }
                int cornerIndex = 0;
                for (float[] point : rotatedCorners) {
                    if (cornerIndex == 0) path.moveTo(point[0], point[1]);
                    else path.lineTo(point[0], point[1]);
                    cornerIndex++;
                }
                path.close();
                break;
            case SNOWFLAKE: {
                // The snowflake is a 13x13 grid spanning 2r. Each gridCells entry is a (row, col)
                // pair that adds one closed square subpath, so a radius of 26 gives 4 px cells.
                float cell = (p.radius * 2f) / 13f;
                float startX = p.x - p.radius;
                float startY = p.y - p.radius;
                for (int[] cellPosition : ColorPalette.gridCells) {
                    int row = cellPosition[0];
                    int col = cellPosition[1];
                    float left = startX + col * cell;
                    float top = startY + row * cell;
                    float right = left + cell;
                    float bottom = top + cell;
                    path.moveTo(left, top);
                    path.lineTo(right, top);
                    path.lineTo(right, bottom);
                    path.lineTo(left, bottom);
                    path.close();
                }
                break;
            }
            case CHAR:
            case NUMBER:
                // Label shapes also get a circle, so text-mode fills, clips and guides still have
                // an area to work with.
                addCircle(path, p.x, p.y, p.radius);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return path;
    }

    public static boolean isLabelShape(DotShape shape) {
        return shape == DotShape.CHAR || shape == DotShape.NUMBER;
    }

    public static String labelText(DotPoint point) {
        // The lookup order is displayText, then the one-based sequence in parentheses
        // (sequenceIndex 0 gives "(1)"), then charValue.
        return point.displayText != null
                ? point.displayText
                : (point.sequenceIndex != null ? "(" + (point.sequenceIndex + 1) + ")" : point.charValue);
    }

    public static void drawLabel(Canvas canvas, DotPoint point, int color) {
        Paint labelPaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, color);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setStyle(Paint.Style.FILL);
        // The text size is 2r and the baseline sits 0.7r below the centre. The canvas is rotated
        // about the dot centre by the rotation converted to degrees, then restored.
        labelPaint.setTextSize(point.radius * 2f);

        String displayText = labelText(point);
        canvas.save();
        canvas.rotate((float) Math.toDegrees(point.rotation), point.x, point.y);
        canvas.drawText(displayText, point.x, point.y + point.radius * 0.7f, labelPaint);
        canvas.restore();
    }

    public static void drawMaskedLabel(
            Canvas canvas,
            DotPoint point,
            DotState state,
            Integer fillColor
    ) {
        // The box sizing and mask drawing match the textured label path in drawShapesTextured: at
        // least 2r, 1.8r text, and a height of 1.15 times the text size.
        float width = point.radius * 2f;
        if (width < 1f) width = 1f;
        Paint measurePaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
        measurePaint.setTextAlign(Paint.Align.CENTER);
        measurePaint.setStyle(Paint.Style.FILL);
        measurePaint.setTextSize(point.radius * 1.8f);

        String displayText = labelText(point);
        float textWidth = measurePaint.measureText(displayText);
        int bitmapWidth = (int) (textWidth < width ? width : textWidth);
        if (bitmapWidth < 1) bitmapWidth = 1;
        int bitmapHeight = (int) (measurePaint.getTextSize() * 1.15f);
        if (bitmapHeight < (int) width) bitmapHeight = (int) width;
        if (bitmapHeight < 1) bitmapHeight = 1;

        float drawLeft = point.x - bitmapWidth / 2f;
        float drawTop = point.y - bitmapHeight / 2f;

        Bitmap maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawText(displayText, bitmapWidth / 2f, bitmapHeight / 2f + measurePaint.getTextSize() * 0.4f, measurePaint);

        // A null fillColor falls back to pickColor, so non-stripe labels use the background or
        // first stripe colour.
        int finalColor = fillColor != null ? fillColor : pickColor(state);

        Bitmap coloredBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas coloredCanvas = new Canvas(coloredBitmap);
        coloredCanvas.drawColor(finalColor);

        Paint compositePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        compositePaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
        // DST_IN cuts the flat colour fill down to the glyph shapes before the result is drawn
        // centred on the dot.
        coloredCanvas.drawBitmap(maskBitmap, 0, 0, compositePaint);
        maskBitmap.recycle();

        canvas.drawBitmap(coloredBitmap, drawLeft, drawTop, EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true));
        coloredBitmap.recycle();
    }

    public static void addCircle(Path path, float cx, float cy, float radius) {
        // Invalid or non-positive input leaves the path unchanged instead of adding a degenerate
        // contour.
        if (!Float.isFinite(cx) || !Float.isFinite(cy) || !Float.isFinite(radius) || radius <= 0f) {
            return;
        }
        final float controlScale = 0.5522848f; // Circular arc cubic control approximation.
        float control = radius * controlScale;

        float top = cy - radius;
        float bottom = cy + radius;
        float left = cx - radius;
        float right = cx + radius;

        // The circle is four quarter-arc cubics running clockwise from the top point and back,
        // closed into one contour.
        path.moveTo(cx, top);
        path.cubicTo(cx + control, top, right, cy - control, right, cy);
        path.cubicTo(right, cy + control, cx + control, bottom, cx, bottom);
        path.cubicTo(cx - control, bottom, left, cy + control, left, cy);
        path.cubicTo(left, cy - control, cx - control, top, cx, top);
        path.close();
    }

    /**
     * Returns width divided by height, or null when no ratio is forced. BACKGROUND_ORIGINAL
     * applies only to a PHOTO source whose bitmap has positive height; for example, 3000x2000
     * gives 1.5.
     */
    private static Float getSelectedCenterBackgroundRatio(DotState state) {
        switch (state.centerBackgroundAspectRatio) {
            case ORIGINAL:
                return null;
            case BACKGROUND_ORIGINAL:
                Bitmap bitmap = state.backgroundBitmap;
                if (state.backgroundSource == BackgroundType.PHOTO
                        && bitmap != null
                        && bitmap.getHeight() > 0) {
                    return (float) bitmap.getWidth() / (float) bitmap.getHeight();
                }
                return null;
            case ONE_ONE:
                return 1f;
            case FOUR_FIVE:
                return 4f / 5f;
            case THREE_TWO:
                return 3f / 2f;
            case SIXTEEN_NINE:
                return 16f / 9f;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Center-layout inner box for finite layout and Center Split.
     *
     * Keeps the selected outer ratio untouched and only contracts the inner box by max 80%,
     * then rounds its size and offset to whole pixels inside the outer box.
     */
    private static RectF centerInnerRectForSplit(int canvasW, int canvasH, Float targetRatio, float splitRatio) {
        if (canvasW <= 0 || canvasH <= 0) return new RectF();
        float splitNorm = RangesKt.coerceIn(splitRatio, 0f, 1f);
        // The split shrinks the box linearly. A split of 0 keeps the full size, 0.5 keeps 60% and
        // 1 keeps 20%.
        float shrinkFactor = 1f - splitNorm * 0.80f;

        float outerW = canvasW;
        float outerH = canvasH;

        Pair<Float, Float> outerSize = AppUtils.fitAspectSize(canvasW, canvasH, targetRatio);
        float selectedOuterW = outerSize.getFirst().floatValue();
        float selectedOuterH = outerSize.getSecond().floatValue();
        if (selectedOuterW <= 0f || selectedOuterH <= 0f || outerW <= 0f || outerH <= 0f) {
            return new RectF();
        }

        // The inner box keeps the canvas proportions, scaled until it fits inside the selected
        // outer size. For example, a 1000x1000 canvas with a 1000x1000 selected size and a split
        // of 0.5 gives fitScale 1 and a 600x600 box offset to (200, 200).
        float fitScale = Math.min(selectedOuterW / outerW, selectedOuterH / outerH);
        float innerW = outerW * fitScale * shrinkFactor;
        float innerH = outerH * fitScale * shrinkFactor;
        float cx = (selectedOuterW - innerW) / 2f;
        float cy = (selectedOuterH - innerH) / 2f;

        RectF rawRect = new RectF(cx, cy, cx + innerW, cy + innerH);
        if (rawRect.width() <= 0f || rawRect.height() <= 0f) {
            return new RectF();
        }

        // The size is rounded to whole pixels, with a minimum of 1 and a maximum of the outer
        // size. The offset is half the spare space, rounded and clamped to [0, spare]; for
        // example, a spare of 401 gives 201.
        float roundedW = Math.min(selectedOuterW, Math.max(1f, (float) Math.round(rawRect.width())));
        float roundedH = Math.min(selectedOuterH, Math.max(1f, (float) Math.round(rawRect.height())));
        float spareW = selectedOuterW - roundedW;
        float left = Math.min(Math.max(0f, (float) Math.round(spareW / 2f)), Math.max(0f, spareW));
        float spareH = selectedOuterH - roundedH;
        float top = Math.min(Math.max(0f, (float) Math.round(spareH / 2f)), Math.max(0f, spareH));

        return new RectF(left, top, roundedW + left, roundedH + top);
    }

    /**
     * Draw the paper layer: photo or background, then the coloured stamps.
     */
    public static void drawPaperLayer(Canvas canvas, ArrayList<DotPoint> dots,
                                        DotState state, int width, int height, Bitmap layerPhoto) {
        // The layer photo is center-cropped to the layer size. Without a photo, the configured
        // background is drawn instead.
        if (layerPhoto != null) {
            Paint photoPaint = EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true);
            canvas.drawBitmap(layerPhoto, centerCropMatrix(layerPhoto, width, height), photoPaint);
        } else {
            drawBackground(canvas, state, width, height);
        }
        SelectionMode distributionModeForFilter = state.dotDistributionMode;
        ArrayList<DotPoint> filtered = dots;
        if (distributionModeForFilter == SelectionMode.MANUAL_UNPAIRED) {
            filtered = new ArrayList<>();
            for (DotPoint d : dots) {
                if (d.targetSide != TargetSide.PAPER) filtered.add(d);
            }
        }
        if (filtered.isEmpty()) return;
        // The coloured stamps go on top. In PHOTO background mode they show the background photo
        // cut to shape over the layer photo.
        drawShapesColored(canvas, filtered, state, width, height);
    }

    /**
     * Render `dots`+`state` into a canvas of {@code width*scale x height*scale} and downsample
     * back for smooth edges. Scales at or below 1, or a larger side above 4096 pixels, render
     * directly at {@code width x height}.
     */
    public static Bitmap renderSupersampled(List<DotPoint> dots, DotState state,
                                             int width, int height, Bitmap photo,
                                             int scale) {
        int safeScale = scale;
        // Worked values: 1080x1920 at scale 2 needs 3840 px, which fits, so it renders at
        // 2160x3840. At scale 3 it would need 5760, which exceeds 4096, so it drops to direct
        // rendering.
        if (safeScale > 1 && Math.max(width, height) * safeScale > 4096) {
            safeScale = 1;
        }
        if (safeScale <= 1) {
            // Small-output short-circuit: no extra allocation/scale work.
            return renderLayout(dots, state, width, height, photo);
        }
        int renderW = width * safeScale;
        int renderH = height * safeScale;
        Bitmap supersampled;
        try {
            // If the enlarged bitmap runs out of memory, the layout is rendered again at the
            // requested size.
            supersampled = renderLayout(dots, state, renderW, renderH, photo);
        } catch (OutOfMemoryError oom) {
            // Fall back to 1x rendering when the larger bitmap doesn't fit in memory.
            return renderLayout(dots, state, width, height, photo);
        }
        // The output size comes from the bitmap renderLayout actually produced, because strip and
        // centre layouts do not match width by height. It is divided by the scale, with a minimum
        // of 1.
        int outW = Math.max(1, supersampled.getWidth() / safeScale);
        int outH = Math.max(1, supersampled.getHeight() / safeScale);
        Bitmap output;
        try {
            // Filtered scaling blends neighbouring pixels, which smooths the stamp edges. If this
            // allocation fails, the full-size render is returned instead.
            output = Bitmap.createScaledBitmap(supersampled, outW, outH, true);
        } catch (OutOfMemoryError oom) {
            return supersampled;
        }
        // createScaledBitmap may return the same instance, so the source is recycled only when a
        // new bitmap was made.
        if (output != supersampled) {
            supersampled.recycle();
        }
        return output;
    }
}
