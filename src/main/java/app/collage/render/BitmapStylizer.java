/*
 * Applies one of four image effects to an Android bitmap, chosen by the effect ordinal in a
 * CollageCanvasState, and returns a new ARGB_8888 bitmap, or the source itself when no effect is
 * selected. stylize first computes a size scale from the longer side. It then either runs its own
 * pixel loops (a two-pass box blur, a rotated dot-screen print) or hands a per-pixel Function5 to
 * mapPixels (duotone grain, tinted noise). Heavy loops cut the image into threadCount row or
 * column slices: threadCount - 1 go to the shared daemon pool, the calling thread does the last
 * one, then waits on a CountDownLatch before reading the shared arrays. noiseHash, sampleBilinear,
 * hslToRgb and clampToByte are the helpers these paths share.
 */
package app.collage.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

import app.collage4.CollageCanvasState;
import kotlin.Triple;
import kotlin.Result;
import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlin.text.CharsKt;
import kotlin.jvm.functions.Function5;

/**
 * Holds no per-object state; every field and method is static apart from the INSTANCE singleton
 * itself.
 */
public final class BitmapStylizer {

    /**
     * Passed as the first argument of sampleBilinear, whose body does not read that parameter.
     */
    public static final BitmapStylizer INSTANCE = new BitmapStylizer();
    /**
     * Both the pool size and the number of slices each parallel loop is cut into; at least 2, so a
     * single-core device still gets one worker plus the calling thread.
     */
    public static final int threadCount;
    /**
     * Shared by every call, so concurrent stylize calls queue their slices on the same fixed set
     * of threads.
     */
    public static final ExecutorService executor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Example: 1 reported processor gives 2 threads, 8 give 8.
        int i = availableProcessors < 2 ? 2 : availableProcessors;
        threadCount = i;
        executor = Executors.newFixedThreadPool(i, new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                // The counter gives each created thread a distinct numbered name: worker-1,
                // worker-2 and so on.
                Thread t = new Thread(r, "collage-stylize-worker-" + counter.incrementAndGet());
                // Daemon threads do not keep the process alive when only pool workers remain.
                t.setDaemon(true);
                t.setPriority(Thread.NORM_PRIORITY);
                return t;
            }
        });
    }

    /**
     * Samples the packed RGB pixels bilinearly at (x, y), clamped to the image, as channel values in 0..1.
     */
    public static final Triple sampleBilinear(BitmapStylizer stylizer, int[] pixels, int width, int height, double x, double y) {
        int maxX = width - 1;
        // Clamping first keeps x0 and y0 inside the image, so a sample point far outside repeats
        // the nearest edge pixel.
        double cx = RangesKt.coerceIn(x, 0.0, maxX);
        int maxY = height - 1;
        double cy = RangesKt.coerceIn(y, 0.0, maxY);
        int x0 = (int) cx;
        int y0 = (int) cy;
        // At the right or bottom edge x1 or y1 is pinned to x0 or y0, so both neighbours are the
        // same pixel and the fraction blends nothing new.
        int x1 = x0 + 1;
        if (x1 > maxX) {
            x1 = maxX;
        }
        int y1 = y0 + 1;
        if (y1 > maxY) {
            y1 = maxY;
        }
        // Example: x = 2.25 in a 4-wide image gives x0 = 2, x1 = 3 and fx = 0.25, so each top
        // value is 75% of column 2 plus 25% of column 3.
        double fx = cx - x0;
        double fy = cy - y0;
        int row0 = y0 * width;
        int topLeft = pixels[row0 + x0];
        int topRight = pixels[row0 + x1];
        int row1 = y1 * width;
        int bottomLeft = pixels[x0 + row1];
        int bottomRight = pixels[row1 + x1];
        // Channels come from packed ARGB ints; alpha is not read.
        int topLeftR = topLeft >> 16 & 0xff;
        int bottomLeftR = bottomLeft >> 16 & 0xff;
        // The top row is blended along x here; the bottom row is blended the same way inline
        // below, and the two results are then blended along y by fy.
        double topR = ((topRight >> 16 & 0xff) - topLeftR) * fx + topLeftR;
        int topLeftG = topLeft >> 8 & 0xff;
        int bottomLeftG = bottomLeft >> 8 & 0xff;
        double topG = ((topRight >> 8 & 0xff) - topLeftG) * fx + topLeftG;
        int topLeftB = topLeft & 0xff;
        int bottomLeftB = bottomLeft & 0xff;
        double topB = ((topRight & 0xff) - topLeftB) * fx + topLeftB;
        // Dividing by 255 puts each channel in 0..1, the same range as the paper colour the dot
        // print compares it with.
        Double r = ((((bottomRight >> 16 & 0xff) - bottomLeftR) * fx + bottomLeftR - topR) * fy + topR) / 255.0;
        Double g = ((((bottomRight >> 8 & 0xff) - bottomLeftG) * fx + bottomLeftG - topG) * fy + topG) / 255.0;
        Double b = ((((bottomRight & 0xff) - bottomLeftB) * fx + bottomLeftB - topB) * fy + topB) / 255.0;
        return new Triple<>(r, g, b);
    }

    /**
     * Returns src itself for ordinal 0 and a new bitmap for ordinals 1 to 4; any other ordinal
     * throws NoWhenBranchMatchedException. src is only read here and never recycled, so the caller
     * owns both bitmaps afterwards.
     */
    public static Bitmap stylize(Bitmap src, CollageCanvasState collageCanvasState) {
        try {
            // Image scale relative to a 512-pixel longer side, multiplied into blur radius, grain
            // cell size and dot spacing; a 1024x768 bitmap gives 2.0.
            double clamp = Math.max(src.getWidth(), src.getHeight()) / 512.0;
            Bitmap bitmap;

            // The effect is picked by the ordinal of the state's stylize effect
            switch (collageCanvasState.getStylizeEffect().ordinal()) {
                case 0:
                    // No effect: the same object comes back, not a copy.
                    return src;

                case 3: {
                    // Two box blur passes, drawn slightly enlarged
                    Bitmap blurredBitmap;
                    // Intensity is clamped to 0..100 and mapped linearly to a base radius of 2..30
                    // pixels at the 512 reference size.
                    double stylizeBlurIntensity = collageCanvasState.getStylizeBlurIntensity();
                    double clampedIntensity = RangesKt.coerceIn(stylizeBlurIntensity, 0.0, 100.0);
                    double blurRadiusPx = 2.0 + (clampedIntensity * 0.28d);
                    // The 0.001 floor keeps the product positive even when the source has no
                    // pixels.
                    double scaleFactor = clamp < 0.001d ? 0.001d : clamp;
                    // Example: intensity 50 gives 16 base pixels; on a 2048-pixel-wide image the
                    // scale is 4, so k = 64 and each box window spans 129 pixels.
                    int blurRadiusPxD = MathKt.roundToInt(scaleFactor * blurRadiusPx);
                    // The floor of 1 keeps the window at least 3 pixels wide.
                    int k = blurRadiusPxD >= 1 ? blurRadiusPxD : 1;

                    if (k <= 0) {
                        blurredBitmap = src;
                    } else {
                        int width = src.getWidth();
                        int height = src.getHeight();
                        int pixelCount = width * height;
                        // pixels is read by the horizontal pass and written by the vertical pass;
                        // temp holds the horizontal result in between.
                        int[] pixels = new int[pixelCount];
                        src.getPixels(pixels, 0, width, 0, 0, width, height);

                        int[] temp = new int[pixelCount];
                        int radius = k;

                        // Two passes: the second blurs the output of the first, because the
                        // vertical pass writes its result back into pixels.
                        for (int i = 0; i < 2; i++) {
                            // Divisor for the window mean; the sums always hold exactly windowSize
                            // samples because edge positions are clamped rather than skipped.
                            int windowSize = (2 * radius) + 1;

                            if (height > 0) {
                                // Too few rows to split usefully: with 8 threads, any image under
                                // 16 rows is blurred on the calling thread.
                                if (height < threadCount * 2) {
                                    for (int y = 0; y < height; y++) {
                                        int rowOffset = y * width;
                                        // Seed the running sums with the window around x = 0;
                                        // clamping repeats the edge pixel, so with radius 1 the
                                        // sum is p0 + p0 + p1.
                                        int rSum = 0, gSum = 0, bSum = 0;
                                        for (int x = -radius; x <= radius; x++) {
                                            int idx = rowOffset + RangesKt.coerceIn(x, 0, width - 1);
                                            int color = pixels[idx];
                                            rSum += (color >> 16) & 0xFF;
                                            gSum += (color >> 8) & 0xFF;
                                            bSum += color & 0xFF;
                                        }
                                        for (int x = 0; x < width; x++) {
                                            // Integer division truncates the mean, and the written
                                            // pixel is forced opaque, so source alpha is not
                                            // carried through the blur.
                                            temp[rowOffset + x] = 0xFF000000
                                                    | ((rSum / windowSize) << 16)
                                                    | ((gSum / windowSize) << 8)
                                                    | (bSum / windowSize);

                                            // Slide the window one step right: add the pixel
                                            // entering at x + radius + 1 and drop the one leaving
                                            // at x - radius, both clamped, so each row costs the
                                            // same whatever the radius.
                                            int addIdx = RangesKt.coerceIn(x + radius + 1, 0, width - 1);
                                            int rmIdx = RangesKt.coerceIn(x - radius, 0, width - 1);
                                            int addC = pixels[rowOffset + addIdx];
                                            int rmC = pixels[rowOffset + rmIdx];

                                            rSum += (((addC >> 16) & 0xFF) - ((rmC >> 16) & 0xFF));
                                            gSum += (((addC >> 8) & 0xFF) - ((rmC >> 8) & 0xFF));
                                            bSum += ((addC & 0xFF) - (rmC & 0xFF));
                                        }
                                    }
                                } else {
                                    // Ceiling division; example: 1000 rows on 8 threads gives
                                    // 125-row slices, workers take rows 0..874 and the calling
                                    // thread rows 875..999.
                                    int sliceH = (height + threadCount - 1) / threadCount;
                                    // One count per worker slice; await below returns only once
                                    // all threadCount - 1 counts are gone.
                                    CountDownLatch boxLatch = new CountDownLatch(threadCount - 1);
                                    for (int t = 0; t < threadCount - 1; t++) {
                                        final int yStart = t * sliceH;
                                        int yEnd = yStart + sliceH;
                                        if (yEnd > height) yEnd = height;
                                        // A slice starting at or past the end gets no task, so its
                                        // count is dropped here; example: 17 rows on 8 threads
                                        // gives 3-row slices, and slice 6 would start at row 18.
                                        if (yStart >= yEnd) {
                                            boxLatch.countDown();
                                            continue;
                                        }
                                        // The task receives its row range, the radius k, both
                                        // arrays and the latch it is expected to count down.
                                        executor.execute(new HorizontalBoxBlurTask(yStart, yEnd, boxLatch, width, k, pixels, temp, windowSize));
                                    }
                                    // The calling thread takes the rows after the worker slices
                                    // instead of idling; in the 17-row example this start is 21,
                                    // so it has nothing to do.
                                    int hwStart = sliceH * (threadCount - 1);
                                    if (hwStart < height) {
                                        for (int y = hwStart; y < height; y++) {
                                            int rowOffset = y * width;
                                            int rSum = 0, gSum = 0, bSum = 0;
                                            // Same sliding-window row blur as the single-thread
                                            // branch, limited to the calling thread's rows.
                                            for (int x = -radius; x <= radius; x++) {
                                                int idx = rowOffset + RangesKt.coerceIn(x, 0, width - 1);
                                                int color = pixels[idx];
                                                rSum += (color >> 16) & 0xFF;
                                                gSum += (color >> 8) & 0xFF;
                                                bSum += color & 0xFF;
                                            }
                                            for (int x = 0; x < width; x++) {
                                                temp[rowOffset + x] = 0xFF000000
                                                        | ((rSum / windowSize) << 16)
                                                        | ((gSum / windowSize) << 8)
                                                        | (bSum / windowSize);

                                                int addIdx = RangesKt.coerceIn(x + radius + 1, 0, width - 1);
                                                int rmIdx = RangesKt.coerceIn(x - radius, 0, width - 1);
                                                int addC = pixels[rowOffset + addIdx];
                                                int rmC = pixels[rowOffset + rmIdx];

                                                rSum += (((addC >> 16) & 0xFF) - ((rmC >> 16) & 0xFF));
                                                gSum += (((addC >> 8) & 0xFF) - ((rmC >> 8) & 0xFF));
                                                bSum += ((addC & 0xFF) - (rmC & 0xFF));
                                            }
                                        }
                                    }
                                    // The vertical pass reads whole columns of temp, so every row
                                    // slice must be finished before it starts.
                                    boxLatch.await();
                                }
                            }

                            if (width > 0) {
                                // Same split rule applied to columns: narrow images are handled on
                                // the calling thread.
                                if (width < threadCount * 2) {
                                    for (int x = 0; x < width; x++) {
                                        int rSum = 0, gSum = 0, bSum = 0;
                                        for (int y = -radius; y <= radius; y++) {
                                            // Column window seed; rows are clamped to 0..height -
                                            // 1 and stepped with stride width.
                                            int idx = RangesKt.coerceIn(y, 0, height - 1) * width + x;
                                            int c = temp[idx];
                                            rSum += (c >> 16) & 0xFF;
                                            gSum += (c >> 8) & 0xFF;
                                            bSum += c & 0xFF;
                                        }
                                        for (int y = 0; y < height; y++) {
                                            // Writing back into pixels is what lets the next
                                            // iteration, or setPixels below, see the fully blurred
                                            // image.
                                            pixels[y * width + x] = 0xFF000000
                                                    | ((rSum / windowSize) << 16)
                                                    | ((gSum / windowSize) << 8)
                                                    | (bSum / windowSize);

                                            int addIdx = RangesKt.coerceIn(y + radius + 1, 0, height - 1);
                                            int rmIdx = RangesKt.coerceIn(y - radius, 0, height - 1);
                                            int addC = temp[addIdx * width + x];
                                            int rmC = temp[rmIdx * width + x];

                                            rSum += (((addC >> 16) & 0xFF) - ((rmC >> 16) & 0xFF));
                                            gSum += (((addC >> 8) & 0xFF) - ((rmC >> 8) & 0xFF));
                                            bSum += ((addC & 0xFF) - (rmC & 0xFF));
                                        }
                                    }
                                } else {
                                    // Column slices by ceiling division; each worker owns a range
                                    // of columns across all rows.
                                    int sliceW = (width + threadCount - 1) / threadCount;
                                    CountDownLatch boxLatch2 = new CountDownLatch(threadCount - 1);
                                    for (int t = 0; t < threadCount - 1; t++) {
                                        final int xStart = t * sliceW;
                                        int xEnd = xStart + sliceW;
                                        if (xEnd > width) xEnd = width;
                                        if (xStart >= xEnd) {
                                            boxLatch2.countDown();
                                            continue;
                                        }
                                        // VerticalBoxBlurTask receives its column range, temp as
                                        // source, pixels as destination and the latch.
                                        executor.execute(new VerticalBoxBlurTask(xStart, xEnd, boxLatch2, k, temp, height, width, pixels, windowSize));
                                    }
                                    int hwStart = sliceW * (threadCount - 1);
                                    if (hwStart < width) {
                                        for (int x = hwStart; x < width; x++) {
                                            int rSum = 0, gSum = 0, bSum = 0;
                                            for (int y = -radius; y <= radius; y++) {
                                                int idx = RangesKt.coerceIn(y, 0, height - 1) * width + x;
                                                int c = temp[idx];
                                                rSum += (c >> 16) & 0xFF;
                                                gSum += (c >> 8) & 0xFF;
                                                bSum += c & 0xFF;
                                            }
                                            for (int y = 0; y < height; y++) {
                                                pixels[y * width + x] = 0xFF000000
                                                        | ((rSum / windowSize) << 16)
                                                        | ((gSum / windowSize) << 8)
                                                        | (bSum / windowSize);

                                                int addIdx = RangesKt.coerceIn(y + radius + 1, 0, height - 1);
                                                int rmIdx = RangesKt.coerceIn(y - radius, 0, height - 1);
                                                int addC = temp[addIdx * width + x];
                                                int rmC = temp[rmIdx * width + x];

                                                rSum += (((addC >> 16) & 0xFF) - ((rmC >> 16) & 0xFF));
                                                gSum += (((addC >> 8) & 0xFF) - ((rmC >> 8) & 0xFF));
                                                bSum += ((addC & 0xFF) - (rmC & 0xFF));
                                            }
                                        }
                                    }
                                    // Worker columns must be done so pixels is complete before the
                                    // next pass or the copy into the bitmap.
                                    boxLatch2.await();
                                }
                            }
                        }

                        // The result bitmap is fully opaque, since every pixel the vertical pass
                        // writes has alpha 0xFF.
                        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                        blurredBitmap = resultBitmap;
                    }

                    // The blurred image is drawn enlarged about its centre; example: base radius
                    // 16 gives 1 + 16/140 ≈ 1.114, and the factor never exceeds 1.24.
                    double pushOverlayScale = (double) 1.0f + (Math.min(0.24d, blurRadiusPx / 140.0d));
                    Bitmap zoomedOutBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(zoomedOutBitmap);
                    double width2 = src.getWidth() * pushOverlayScale;
                    double height2 = src.getHeight() * pushOverlayScale;
                    // Negative offsets centre the enlarged image on the canvas, so in the 1.114
                    // example about 5.7% of each side falls outside and is cropped.
                    double left = (src.getWidth() - width2) / 2.0d;
                    double top = (src.getHeight() - height2) / 2.0d;
                    // A null source rect draws the whole blurred bitmap; FILTER_BITMAP_FLAG gives
                    // bilinear scaling to the larger rect.
                    canvas.drawBitmap(blurredBitmap, (Rect) null, new RectF((float) left, (float) top, (float) (left + width2), (float) (top + height2)), new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    // The intermediate bitmap is freed once drawn, but the caller's src never is.
                    if (blurredBitmap != src) {
                        blurredBitmap.recycle();
                    }
                    bitmap = zoomedOutBitmap;
                    break;
                }

                case 2: {
                    // Duotone: only the hue comes from the state; the strengths below are fixed.
                    double stylizeDuotoneHue = collageCanvasState.getStylizeDuotoneHue();
                    // Fixed values work out to duotoneStrength 11.16, dither 21.08, grainStrength
                    // 18.16 and highlightCut 252 - 11 = 241.
                    double duotoneStrength = 18 * 0.62d;
                    double dither = 34 * 0.62d;
                    int grainSize = 14;
                    double grainStrength = 7.0d + duotoneStrength;
                    int highlightCut = 252 - MathKt.roundToInt(duotoneStrength);
                    // highColor is the chosen hue at 66% lightness and lowColor the opposite hue,
                    // 180 degrees round, at 83%, both as 0..255 doubles.
                    Triple highColor = hslToRgb(stylizeDuotoneHue, 66.0d);
                    Triple lowColor = hslToRgb(stylizeDuotoneHue + 180, 83.0d);

                    // Grain cell size follows the image scale and is at least 1 pixel.
                    int cellSize = MathKt.roundToInt(clamp);
                    if (cellSize < 1) {
                        cellSize = 1;
                    }
                    // The five-argument function is called once per pixel with r, g, b, x and y,
                    // possibly from several threads at once.
                    bitmap = mapPixels(
                            src,
                            new GrainBlendFunction(
                                    cellSize,
                                    grainSize + dither,
                                    grainStrength,
                                    highlightCut,
                                    lowColor,
                                    highColor
                            )
                    );
                    break;
                }

                case 4: {
                    // Noise: intensity is clamped to 0..100 and turned into t in 0..1.
                    double clamped = RangesKt.coerceIn(collageCanvasState.getStylizeNoiseIntensity(), 0.0, 100.0);
                    boolean isZero = (clamped == 0.0d);
                    double t = clamped / 100.0d;
                    // t to the fifth matters only near the top of the range: t = 0.5 gives
                    // 0.03125, t = 1 gives 1.
                    double intenseT = Math.pow(t, 5.0d);
                    double noiseSize;
                    // At zero intensity both amplitudes are exactly 0.
                    if (isZero) {
                        noiseSize = 0.0;
                    } else {
                        double shapedT = Math.pow(t, 0.72d);
                        // Example: t = 0.5 gives about 2.81 + 20.64 + 10 ≈ 33.5; t = 1 gives 134.
                        noiseSize = (90.0d * intenseT) + ((shapedT * 34.0d) + 10.0);
                    }

                    // Second amplitude on its own curve: t = 0.5 gives 3 + 24 + 12 = 39, t = 1
                    // gives 156.
                    double noiseSize2 = isZero ? 0.0 : (96.0d * intenseT) + ((48.0d * t) + 12.0);

                    double zoomSoftener2 = 10 * t;
                    // 250 at zero intensity, falling to 240 at full intensity.
                    int clampedMonoVal = 250 - MathKt.roundToInt(zoomSoftener2);

                    int width3 = src.getWidth();
                    int height3 = src.getHeight();
                    // Fine cell size, at least 1 pixel.
                    int smoothScaled = MathKt.roundToInt(clamp);
                    int zoomSoftenerInt2 = smoothScaled >= 1 ? smoothScaled : 1;
                    // Coarse noise cells of about 3 pixels at the 512 reference; the grid
                    // dimensions round up, so a partial cell at the right or bottom edge still has
                    // an entry.
                    int subScaledInt2 = MathKt.roundToInt(3 * clamp);
                    int subScaledInt3 = subScaledInt2 >= 1 ? subScaledInt2 : 1;
                    int noiseGridStride = (width3 + subScaledInt3 - 1) / subScaledInt3;
                    int noiseGridRows = (height3 + subScaledInt3 - 1) / subScaledInt3;
                    // Filled once here and handed to the per-pixel function together with the
                    // coarse cell size and stride needed to index it.
                    double[] noiseTable = new double[noiseGridStride * noiseGridRows];
                    for (int y = 0; y < noiseGridRows; y++) {
                        for (int x = 0; x < noiseGridStride; x++) {
                            int noise = noiseHash(x + 17, y + 29);
                            // noiseHash gives 0..255, so each entry lies within about ±0.275 ×
                            // noiseSize; t = 0.5 gives roughly ±9.2.
                            noiseTable[(y * noiseGridStride) + x] = ((((double) noise) / 255.0d) - 0.5d) * noiseSize * 0.55d;
                        }
                    }
                    bitmap = mapPixels(
                            src,
                            new TintGrainFunction(
                                    zoomSoftenerInt2,
                                    noiseSize,
                                    noiseTable,
                                    subScaledInt3,
                                    noiseGridStride,
                                    clampedMonoVal,
                                    noiseSize2
                            )
                    );
                    break;
                }

                case 1: {
                    // Dot-screen print: dot spacing and ink colour come from the state.
                    double risoDotSpacing = collageCanvasState.getStylizeRisoDotSpacing();
                    String risoInkColorHex = collageCanvasState.getStylizeRisoInkColorHex();

                    int srcW = src.getWidth();
                    int srcH = src.getHeight();
                    // Spacing scales with the image and is never below half a pixel.
                    double effectiveSpacing = Math.max(0.5d, risoDotSpacing * clamp);
                    int rzf = MathKt.roundToInt(clamp);
                    // Noise block size, at least 1 pixel, so paper grain scales with resolution.
                    int riScaleFactor1 = rzf >= 1 ? rzf : 1;

                    // The dot grid is rotated 15 degrees; the same cos and sin serve both
                    // directions of the rotation.
                    double screenAngle = Math.toRadians(15.0d);
                    double cosRot = Math.cos(screenAngle);
                    double sinRot = Math.sin(screenAngle);

                    // Fixed paper colour, each channel in 0..1.
                    double paperR = 0.9686274509803922d;
                    double paperG = 0.9529411764705882d;
                    double paperB = 0.9137254901960784d;

                    double paperNoise = 0.048d;
                    // The ink colour is read as hex digits; a value that does not parse gives black
                    String inkHex = StringsKt.removePrefix(StringsKt.trim(risoInkColorHex).toString(), "#");
                    // Example: " #FF8800 " becomes "FF8800", giving ink 255, 136, 0; eight digits
                    // such as "80FF8800" also parse, the int cast keeps the low 32 bits and the
                    // top byte is then masked away.
                    Object parsedInk;
                    try {
                        CharsKt.checkRadix(16);
                        parsedInk = (int) Long.parseLong(inkHex, 16);
                    } catch (Throwable e) {
                        // The failure is wrapped the way Kotlin's Result does it and is only
                        // tested with instanceof below.
                        parsedInk = new Result.Failure(e);
                    }
                    Integer fallbackInk = 0;
                    // Any parse failure falls back to 0, which is black ink.
                    int rgbInt = ((Number) (parsedInk instanceof Result.Failure ? fallbackInk : parsedInk)).intValue();
                    double inkR = (rgbInt >> 16) & 0xFF;
                    double inkG = (rgbInt >> 8) & 0xFF;
                    double inkB = rgbInt & 0xFF;

                    // Ink as a 0..1 multiplier: printing multiplies the paper colour by it.
                    double inkNormR = inkR / 255.0d;
                    double inkNormG = inkG / 255.0d;
                    double inkNormB = inkB / 255.0d;
                    // inkDelta equals paper × ink - paper, the colour change one full ink layer
                    // makes on bare paper.
                    double inkDeltaR = (inkNormR - 1.0d) * paperR;
                    double inkDeltaG = (inkNormG - 1.0d) * paperG;
                    double inkDeltaB = (inkNormB - 1.0d) * paperB;
                    // Squared length of that change, plus a tiny term so that white ink, whose
                    // delta is zero, does not divide by zero.
                    double inkDeltaSq = inkDeltaB * inkDeltaB + (inkDeltaG * inkDeltaG + inkDeltaR * inkDeltaR) + 1.5378700499807767e-08;

                    // Half the cell diagonal times 1.05, so a full-weight dot reaches just past
                    // the cell corners; spacing 8 gives about 5.94 pixels.
                    double dotRadius = Math.sqrt(2.0d) * (effectiveSpacing * 0.5d) * 1.05d;
                    double dotRadiusSq = dotRadius * dotRadius;

                    int srcPixelCount = srcW * srcH;
                    int[] riPixels = new int[srcPixelCount];
                    src.getPixels(riPixels, 0, srcW, 0, 0, srcW, srcH);
                    int[] riResult = new int[srcPixelCount];
                    // Rows are split across threads under the same rule as the blur.
                    if (srcH > 0) {
                        if (srcH < threadCount * 2) {
                            for (int y = 0; y < srcH; y++) {
                                int rowOffset = y * srcW;
                                // Pixel-centre coordinates.
                                double localY = y + 0.5d;
                                double lastSR = 0.0d;
                                double lastSG = 0.0d;
                                double lastSB = 0.0d;
                                // NaN equals no value, so the first pixel of each row always takes
                                // a fresh sample.
                                double lastSampleWX = Double.NaN;
                                double lastSampleWY = Double.NaN;
                                for (int x = 0; x < srcW; x++) {
                                    double localX = x + 0.5d;
                                    // Rotate the pixel centre 15 degrees into screen space and
                                    // snap it to the nearest grid point; wx, wy is that dot centre
                                    // in screen space.
                                    double wx = Math.rint((localY * sinRot + localX * cosRot) / effectiveSpacing) * effectiveSpacing;
                                    double wy = Math.rint((localY * cosRot + -localX * sinRot) / effectiveSpacing) * effectiveSpacing;
                                    // Rotate the dot centre back into image space; every pixel of
                                    // the same cell samples the image at this one point.
                                    double sampleX = (wx * cosRot) - (wy * sinRot);
                                    double sampleY = (wy * cosRot) + (wx * sinRot);

                                    // Pixels of the same dot cell reuse the last sample
                                    if (wx != lastSampleWX || wy != lastSampleWY) {
                                        lastSampleWX = wx;
                                        lastSampleWY = wy;
                                        // Sampling at the dot centre gives every pixel of a cell
                                        // the same tone, which sets the size of the whole dot.
                                        Triple sampled = sampleBilinear(INSTANCE, riPixels, srcW, srcH, sampleX, sampleY);
                                        lastSR = ((Number) sampled.getFirst()).doubleValue();
                                        lastSG = ((Number) sampled.getSecond()).doubleValue();
                                        lastSB = ((Number) sampled.getThird()).doubleValue();
                                    }

                                    // Contrast boost around mid grey by 1.2544, then clamped: 0.8
                                    // becomes about 0.876, 0.1 becomes about 0.
                                    double paperColorR = RangesKt.coerceIn((lastSR - 0.5d) * 1.2544000000000002d + 0.5d, 0.0d, 1.0d);
                                    double paperColorG = RangesKt.coerceIn((lastSG - 0.5d) * 1.2544000000000002d + 0.5d, 0.0d, 1.0d);
                                    double paperColorB = RangesKt.coerceIn((lastSB - 0.5d) * 1.2544000000000002d + 0.5d, 0.0d, 1.0d);

                                    // The B term is (paperColorB - paperB) * inkDeltaB, and
                                    // The G and R terms are added to it.
                                    // The sum is divided by inkDeltaSq, clamped to 0..1 and scaled
                                    // by 0.37, so dotWeight stays within 0..0.37.
                                    double dotWeight = RangesKt.coerceIn(((paperColorB - paperB) * inkDeltaB + (paperColorG - paperG) * inkDeltaG + (paperColorR - paperR) * inkDeltaR) / inkDeltaSq, 0.0d, 1.0d) * 0.37d;
                                    // Offset from this pixel's centre to its dot centre.
                                    double distX = localX - sampleX;
                                    double distY = localY - sampleY;
                                    // Ink where the dot weight is above 0.01 and the pixel lies
                                    // within sqrt(dotWeight) × dotRadius of the dot centre, at
                                    // most about 0.61 × dotRadius.
                                    boolean isInk = dotWeight > 0.01d && ((distY * distY) + (distX * distX)) <= dotWeight * dotRadiusSq;

                                    // Pixels in the same block share noise values, so grain size
                                    // follows the image scale.
                                    int riscSeedX = x / riScaleFactor1;
                                    int riscSeedY = y / riScaleFactor1;

                                    int riNoiseLR = noiseHash(riscSeedX + 71, riscSeedY + 29);
                                    int riNoiseLG = noiseHash(riscSeedX + 37, riscSeedY + 13);
                                    // Jitter of up to about ±0.019, the same for all three paper
                                    // channels; paperAdd, up to ±0.024, is added after inking, so
                                    // it shows on dots too.
                                    double paperJitter = (((riNoiseLR / 255.0) - 0.5d)) * 0.03843137254901961d;
                                    double paperAdd = (((riNoiseLG / 255.0) - 0.5d)) * paperNoise;
                                    double lPR = RangesKt.coerceIn(paperR + paperJitter, 0.0, 1.0d);
                                    double lPG = RangesKt.coerceIn(paperG + paperJitter, 0.0, 1.0d);
                                    double lPB = RangesKt.coerceIn(paperB + paperJitter, 0.0, 1.0d);

                                    // Inked pixels multiply the jittered paper by the ink colour.
                                    if (isInk) {
                                        lPR *= inkNormR;
                                    }
                                    double finalR = lPR + paperAdd;

                                    if (isInk) {
                                        lPG *= inkNormG;
                                    }
                                    double finalG = lPG + paperAdd;

                                    if (isInk) {
                                        lPB *= inkNormB;
                                    }
                                    double finalB = lPB + paperAdd;

                                    // Source alpha is kept; only RGB is replaced.
                                    int alpha = (riPixels[rowOffset + x] >>> 24) & 0xFF;
                                    // Each channel is scaled back to 0..255, then clamped and
                                    // rounded.
                                    int riFinalR = clampToByte(finalR * 255);
                                    int riFinalG = clampToByte(finalG * 255);
                                    int riFinalB = clampToByte(finalB * 255);

                                    riResult[rowOffset + x] = (alpha << 24) |
                                            (riFinalR << 16) |
                                            (riFinalG << 8) |
                                            riFinalB;
                                }
                            }
                        } else {
                            // Same row slicing and latch rule as the blur: empty slices are
                            // counted down here, and the queued tasks are relied on to count down
                            // the rest.
                            int sliceHeight = (srcH + threadCount - 1) / threadCount;
                            CountDownLatch latch = new CountDownLatch(threadCount - 1);

                            for (int t = 0; t < threadCount - 1; t++) {
                                final int yStart = t * sliceHeight;
                                int yEnd = yStart + sliceHeight;
                                if (yEnd > srcH) yEnd = srcH;
                                if (yStart >= yEnd) {
                                    latch.countDown();
                                    continue;
                                }
                                // Each task receives its row range, the latch, the source and
                                // result arrays and the derived ink and screen values; the paper
                                // colour and noise amounts are not passed.
                                executor.execute(new DitherRowTask(
                                        yStart,
                                        yEnd,
                                        latch,
                                        srcW,
                                        cosRot,
                                        sinRot,
                                        effectiveSpacing,
                                        riPixels,
                                        srcH,
                                        inkDeltaR,
                                        inkDeltaG,
                                        inkDeltaB,
                                        inkDeltaSq,
                                        dotRadiusSq,
                                        riScaleFactor1,
                                        inkNormR,
                                        inkNormG,
                                        inkNormB,
                                        riResult
                                ));
                            }
                            // The calling thread runs the inline per-pixel loop on the rows left
                            // after the worker slices.
                            int hw = sliceHeight * (threadCount - 1);
                            if (hw < srcH) {
                                for (int y = hw; y < srcH; y++) {
                                    int rowOffset = y * srcW;
                                    double localY = y + 0.5d;
                                    double lastSR = 0.0d;
                                    double lastSG = 0.0d;
                                    double lastSB = 0.0d;
                                    double lastSampleWX = Double.NaN;
                                    double lastSampleWY = Double.NaN;
                                    for (int x = 0; x < srcW; x++) {
                                        double localX = x + 0.5d;
                                        double wx = Math.rint((localY * sinRot + localX * cosRot) / effectiveSpacing) * effectiveSpacing;
                                        double wy = Math.rint((localY * cosRot + -localX * sinRot) / effectiveSpacing) * effectiveSpacing;
                                        double sampleX = (wx * cosRot) - (wy * sinRot);
                                        double sampleY = (wy * cosRot) + (wx * sinRot);

                                        if (wx != lastSampleWX || wy != lastSampleWY) {
                                            lastSampleWX = wx;
                                            lastSampleWY = wy;
                                            Triple sampled = sampleBilinear(INSTANCE, riPixels, srcW, srcH, sampleX, sampleY);
                                            lastSR = ((Number) sampled.getFirst()).doubleValue();
                                            lastSG = ((Number) sampled.getSecond()).doubleValue();
                                            lastSB = ((Number) sampled.getThird()).doubleValue();
                                        }

                                        double paperColorR = RangesKt.coerceIn(((lastSR - 0.5d) * 1.2544000000000002d) + 0.5d, 0.0d, 1.0d);
                                        double paperColorG = RangesKt.coerceIn(((lastSG - 0.5d) * 1.2544000000000002d) + 0.5d, 0.0d, 1.0d);
                                        double paperColorB = RangesKt.coerceIn(((lastSB - 0.5d) * 1.2544000000000002d) + 0.5d, 0.0d, 1.0d);
                                        double dotWeight = RangesKt.coerceIn(((paperColorB - paperB) * inkDeltaB + (paperColorG - paperG) * inkDeltaG + (paperColorR - paperR) * inkDeltaR) / inkDeltaSq, 0.0d, 1.0d) * 0.37d;
                                        double distX = localX - sampleX;
                                        double distY = localY - sampleY;
                                        boolean isInk = dotWeight > 0.01d && ((distY * distY) + (distX * distX)) <= dotWeight * dotRadiusSq;

                                        int riscSeedX = x / riScaleFactor1;
                                        int riscSeedY = y / riScaleFactor1;

                                        int riNoiseLR = noiseHash(riscSeedX + 71, riscSeedY + 29);
                                        int riNoiseLG = noiseHash(riscSeedX + 37, riscSeedY + 13);
                                        double paperJitter = (((riNoiseLR / 255.0) - 0.5d)) * 0.03843137254901961d;
                                        double paperAdd = (((riNoiseLG / 255.0) - 0.5d)) * 0.048d;
                                        double lPR = RangesKt.coerceIn(paperR + paperJitter, 0.0, 1.0d);
                                        double lPG = RangesKt.coerceIn(paperG + paperJitter, 0.0, 1.0d);
                                        double lPB = RangesKt.coerceIn(paperB + paperJitter, 0.0, 1.0d);

                                        if (isInk) {
                                            lPR *= inkNormR;
                                        }
                                        double finalR = lPR + paperAdd;

                                        if (isInk) {
                                            lPG *= inkNormG;
                                        }
                                        double finalG = lPG + paperAdd;

                                        if (isInk) {
                                            lPB *= inkNormB;
                                        }
                                        double finalB = lPB + paperAdd;

                                        int alpha = (riPixels[rowOffset + x] >>> 24) & 0xFF;
                                        int riFinalR = clampToByte(finalR * 255);
                                        int riFinalG = clampToByte(finalG * 255);
                                        int riFinalB = clampToByte(finalB * 255);

                                        riResult[rowOffset + x] = (alpha << 24) |
                                                (riFinalR << 16) |
                                                (riFinalG << 8) |
                                                riFinalB;
                                    }
                                }
                            }
                            // riResult must be complete before it is copied into the bitmap.
                            latch.await();
                        }
                    }
                    // A new ARGB_8888 bitmap of the source size receives the result.
                    Bitmap dithered = Bitmap.createBitmap(srcW, srcH, Bitmap.Config.ARGB_8888);
                    dithered.setPixels(riResult, 0, srcW, 0, 0, srcW, srcH);

                    bitmap = dithered;
                    break;
                }

                default:
                    // Ordinals outside 0..4 have no effect branch.
                    throw new NoWhenBranchMatchedException();
            }
            return bitmap;
        } catch (InterruptedException e) {
            // Rethrown unchecked, so stylize need not declare InterruptedException.
            throw sneakyThrow(e);
        }
    }

    /**
     * Clamps to 0..255 before rounding; example: 300.4 gives 255, -3 gives 0, 12.6 gives 13.
     */
    public static int clampToByte(double value) {
        return MathKt.roundToInt(RangesKt.coerceIn(value, 0.0, 255.0));
    }

    /**
     * Deterministic hash of a coordinate pair to 0..255: the same x and y always give the same
     * value, whichever thread computes it.
     */
    public static int noiseHash(int x, int y) {
        int h = x;
        int h2 = h ^ (y * 374761393);
        // Multiplications overflow and wrap, and the xor with shifted copies mixes high bits into
        // low ones before only the low 8 bits are kept.
        int h3 = h2 * 668265263;
        int h4 = h3 ^ (h3 >> 13);
        int h5 = h4 * 1274126177;
        return (h5 ^ (h5 >> 16)) & 0xFF;
    }

    /**
     * Converts a hue in degrees and a lightness in percent to RGB (0..255) at a fixed saturation of 0.91.
     */
    public static Triple hslToRgb(double hue, double lightness) {
        // Java's double % keeps the sign of the hue, so adding 360 and taking % again maps any hue
        // into 0..360; example: -30 gives 330, sector 5.5.
        double sector = (hue % (double) 360 + (double) 360) % (double) 360 / 60.0d;
        double l = lightness / 100.0d;
        // Chroma at a saturation of 0.91; largest at lightness 50, zero at 0 or 100.
        double c = (1.0d - Math.abs(2.0d * l - 1.0d)) * 0.91d;
        // Secondary component, rising then falling across each 60-degree sector.
        double x = (1.0d - Math.abs(sector % 2.0d - 1.0d)) * c;
        Double zero = 0.0d;

        Triple triple;
        // Each sector puts chroma, the secondary component and zero in a different channel order.
        if (sector < 1.0d) {
            triple = new Triple<>(c, x, zero);
        } else if (sector < 2.0d) {
            triple = new Triple<>(x, c, zero);
        } else if (sector < 3.0d) {
            triple = new Triple<>(zero, c, x);
        } else if (sector < 4.0d) {
            triple = new Triple<>(zero, x, c);
        } else if (sector < 5.0d) {
            triple = new Triple<>(x, zero, c);
        } else {
            triple = new Triple<>(c, zero, x);
        }
        Triple triple2 = triple;

        // m lifts all channels to the requested lightness; example: hue 330 at 66 gives c ≈ 0.619
        // and m ≈ 0.351, so about 247, 89, 168.
        double m = l - (c / 2.0d);
        // Results are unrounded doubles on a 0..255 scale.
        return new Triple<>((((Number) triple2.getFirst()).doubleValue() + m) * 255.0d, (((Number) triple2.getSecond()).doubleValue() + m) * 255.0d, (((Number) triple2.getThird()).doubleValue() + m) * 255.0d);
    }

    /**
     * Linear blend from the given colour towards toColor: blend 0 returns the start, 1 returns
     * toColor, and 0.25 from 100 to 200 gives 125; blend is not clamped, so values outside 0..1
     * extrapolate.
     */
    public static Triple mixColor(double fromR, double fromG, double fromB, Triple toColor, double blend) {
        double tR = ((Number) toColor.getFirst()).doubleValue();
        double tG = ((Number) toColor.getSecond()).doubleValue();
        double tB = ((Number) toColor.getThird()).doubleValue();

        double newR = fromR + (tR - fromR) * blend;
        double newG = fromG + (tG - fromG) * blend;
        double newB = fromB + (tB - fromB) * blend;

        return new Triple<>(newR, newG, newB);
    }

    /**
     * Replaces the RGB of every pixel with the transform's result, keeping alpha; large bitmaps are split into row slices.
     */
    public static Bitmap mapPixels(Bitmap src, Function5 transform) throws InterruptedException {
        int width = src.getWidth();
        int height = src.getHeight();
        // Snapshot of all pixels; transform results overwrite it in place and it becomes the new
        // bitmap's content.
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        if (height > 0) {
            if (height < threadCount * 2) {
                // Small bitmap: process fully in the calling thread
                for (int y = 0; y < height; y++) {
                    int rowOffset = y * width;
                    for (int x = 0; x < width; x++) {
                        int idx = rowOffset + x;
                        int color = pixels[idx];
                        int r = (color >> 16) & 0xFF;
                        int g = (color >> 8) & 0xFF;
                        int b = color & 0xFF;

                        // The transform gets boxed r, g, b in 0..255 plus the pixel coordinates
                        // and must return a Triple of numbers.
                        Triple touchArt = (Triple) transform.invoke(r, g, b, x, y);
                        // intValue truncates and the channel is not masked before shifting, so the
                        // transform must already return whole values in 0..255.
                        int mapR = ((Number) touchArt.getFirst()).intValue();
                        int mapG = ((Number) touchArt.getSecond()).intValue();
                        int mapB = ((Number) touchArt.getThird()).intValue();

                        // Alpha comes from the source pixel unchanged.
                        pixels[idx] = (color & 0xFF000000) | (mapR << 16) | (mapG << 8) | mapB;
                    }
                }
            } else {
                // Row slices by ceiling division as in stylize; each slice reads and writes only
                // its own rows, so threads never touch the same element.
                int sliceHeight = (height + threadCount - 1) / threadCount;
                final int[] finalPixels = pixels;
                final int finalWidth = width;
                final Function5 finalTransform = transform;
                CountDownLatch latch = new CountDownLatch(threadCount - 1);

                for (int t = 0; t < threadCount - 1; t++) {
                    final int startRow = t * sliceHeight;
                    int endRow = startRow + sliceHeight;
                    if (endRow > height) endRow = height;

                    if (startRow >= endRow) {
                        latch.countDown();
                        continue;
                    }

                    final int fStart = startRow;
                    final int fEnd = endRow;

                    // The transform runs on pool threads and the calling thread at the same time,
                    // so it must tolerate concurrent calls.
                    executor.execute(() -> {
                        try {
                            for (int y = fStart; y < fEnd; y++) {
                                int rowOffset = y * finalWidth;
                                for (int x = 0; x < finalWidth; x++) {
                                    int idx = rowOffset + x;
                                    int color = finalPixels[idx];
                                    int r = (color >> 16) & 0xFF;
                                    int g = (color >> 8) & 0xFF;
                                    int b = color & 0xFF;

                                    Triple touchArt = (Triple) finalTransform.invoke(r, g, b, x, y);
                                    int mapR = ((Number) touchArt.getFirst()).intValue();
                                    int mapG = ((Number) touchArt.getSecond()).intValue();
                                    int mapB = ((Number) touchArt.getThird()).intValue();

                                    finalPixels[idx] = (color & 0xFF000000) | (mapR << 16) | (mapG << 8) | mapB;
                                }
                            }
                        } finally {
                            // Counting down in finally lets await below return even if the
                            // transform throws inside a worker.
                            latch.countDown();
                        }
                    });
                }

                // Rows after the worker slices are processed here.
                int hwStart = sliceHeight * (threadCount - 1);
                if (hwStart < height) {
                    for (int y = hwStart; y < height; y++) {
                        int rowOffset = y * width;
                        for (int x = 0; x < width; x++) {
                            int idx = rowOffset + x;
                            int color = pixels[idx];
                            int r = (color >> 16) & 0xFF;
                            int g = (color >> 8) & 0xFF;
                            int b = color & 0xFF;

                            Triple touchArt = (Triple) transform.invoke(r, g, b, x, y);
                            int mapR = ((Number) touchArt.getFirst()).intValue();
                            int mapG = ((Number) touchArt.getSecond()).intValue();
                            int mapB = ((Number) touchArt.getThird()).intValue();

                            pixels[idx] = (color & 0xFF000000) | (mapR << 16) | (mapG << 8) | mapB;
                        }
                    }
                }
                // Every slice must finish before pixels is copied into the bitmap.
                latch.await();
            }
        }

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultBitmap;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the erased cast does nothing at
        // run time, so the original exception is thrown unchanged with no throws clause; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
