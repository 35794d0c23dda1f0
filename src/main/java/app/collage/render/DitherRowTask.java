/*
 * Renders the rows [startRow, endRow) of a rotated halftone-dot effect from a packed-ARGB source
 * into a target array with the same layout. For each pixel it rotates the centre into a grid of
 * cellSize cells and snaps it to the nearest cell centre. It samples the source there through
 * BitmapStylizer.sampleBilinear and turns the contrast-stretched, weighted colour into a dot
 * radius. Pixels inside the dot get paper colour scaled per channel; the rest get plain paper;
 * both get block noise. Tasks given disjoint row ranges never write the same target element, and
 * doneLatch is counted down once when run ends, whether normally or by exception.
 */
package app.collage.render;

import java.util.concurrent.CountDownLatch;

import kotlin.Triple;
import kotlin.ranges.RangesKt;

public final class DitherRowTask implements Runnable {
    public final int startRow;
    public final int endRow;
    public final CountDownLatch doneLatch;
    public final int width;
    /**
     * The cosine and sine of the grid rotation, used both to rotate pixel centres into grid space
     * and to rotate cell centres back into image space.
     */
    public final double cosAngle;
    public final double sinAngle;
    public final double cellSize;
    public final int[] source;
    /**
     * Only passed on to sampleBilinear; this task's own indexing into source and target uses width
     * as the row length.
     */
    public final int rowStride;
    public final double shadowWeight;
    /**
     * These three weights multiply the red, green and blue differences from the paper tone;
     * weightSum divides their total to normalise it.
     */
    public final double midWeight;
    public final double highWeight;
    public final double weightSum;
    /**
     * Multiplies coverage to give the squared dot radius in pixels.
     */
    public final double radiusScale;
    /**
     * Edge length of the square pixel blocks that share one noise value; it must not be zero,
     * because x and y are divided by it.
     */
    public final int blockSize;
    /**
     * Per-channel multipliers applied to the paper colour inside a dot, which tints the ink.
     */
    public final double redScale;
    public final double greenScale;
    public final double blueScale;
    public final int[] target;

    public DitherRowTask(
        int startRow,
        int endRow,
        CountDownLatch doneLatch,
        int width,
        double cosAngle,
        double sinAngle,
        double cellSize,
        int[] source,
        int rowStride,
        double shadowWeight,
        double midWeight,
        double highWeight,
        double weightSum,
        double radiusScale,
        int blockSize,
        double redScale,
        double greenScale,
        double blueScale,
        int[] target
    ) {
        this.startRow = startRow;
        this.endRow = endRow;
        this.doneLatch = doneLatch;
        this.width = width;
        this.cosAngle = cosAngle;
        this.sinAngle = sinAngle;
        this.cellSize = cellSize;
        this.source = source;
        this.rowStride = rowStride;
        this.shadowWeight = shadowWeight;
        this.midWeight = midWeight;
        this.highWeight = highWeight;
        this.weightSum = weightSum;
        this.radiusScale = radiusScale;
        this.blockSize = blockSize;
        this.redScale = redScale;
        this.greenScale = greenScale;
        this.blueScale = blueScale;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            // The row range is half-open, so endRow itself is left for the next band.
            for (int y = this.startRow; y < this.endRow; y++) {
                int baseRow = y * this.width;
                double cy = (double) y + 0.5d;
                // NaN never compares equal, so the first pixel of every row always takes a fresh
                // sample.
                double lastCellU = Double.NaN;
                double lastCellV = Double.NaN;
                double sampleR = 0.0d;
                double sampleG = 0.0d;
                double sampleB = 0.0d;
                for (int x = 0; x < this.width; x++) {
                    double cx = ((double) x) + 0.5d;
                    // Rotate the pixel centre into the screen grid and snap it to the nearest cell centre.
                    double rotatedV = cy * this.cosAngle + -cx * this.sinAngle;
                    // For example, with cellSize 8 a rotated u of 21.3 gives 2.66, which rounds to
                    // 3, so cellU is 24.
                    double rotatedU = (cy * this.sinAngle + cx * this.cosAngle) / this.cellSize;
                    double cellU = Math.rint(rotatedU) * this.cellSize;
                    double cellV = Math.rint(rotatedV / this.cellSize) * this.cellSize;
                    // This is the inverse rotation, which maps the snapped cell centre back to
                    // image coordinates; every pixel in one cell therefore samples the same point.
                    double sampleX = (cellU * this.cosAngle) - (cellV * this.sinAngle);
                    double sampleY = (this.cosAngle * cellV) + (this.sinAngle * cellU);
                    // Neighbouring pixels in the same cell reuse the previous sample, which avoids
                    // a bilinear lookup per pixel.
                    if (cellU == lastCellU && cellV == lastCellV) {
                        cellV = lastCellV;
                    } else {
                        Triple<?, ?, ?> sample = BitmapStylizer.sampleBilinear(BitmapStylizer.INSTANCE, this.source, this.width, this.rowStride, sampleX, sampleY);
                        sampleR = ((Number) sample.component1()).doubleValue();
                        sampleG = ((Number) sample.component2()).doubleValue();
                        sampleB = ((Number) sample.component3()).doubleValue();
                        lastCellU = cellU;
                    }
                    // This stretches contrast around 0.5 and clamps the result to 0..1; a sample
                    // of 0.75 becomes 0.25 × 1.2544 + 0.5 = 0.8136.
                    double toned0 = RangesKt.coerceIn(((sampleR - 0.5d) * 1.2544000000000002d) + 0.5d, 0.0d, 1.0d);
                    double toned1 = RangesKt.coerceIn(((sampleG - 0.5d) * 1.2544000000000002d) + 0.5d, 0.0d, 1.0d);
                    double toned2 = RangesKt.coerceIn(((sampleB - 0.5d) * 1.2544000000000002d) + 0.5d, 0.0d, 1.0d);
                    double shadowTerm = (toned0 - 0.9686274509803922d) * this.shadowWeight;
                    double midTerm = (toned1 - 0.9529411764705882d) * this.midWeight + shadowTerm;
                    // Each channel's distance from its paper tone is weighted, summed, divided by
                    // weightSum and clamped to 0..1.
                    double luminance = RangesKt.coerceIn(((toned2 - 0.9137254901960784d) * this.highWeight + midTerm) / this.weightSum, 0.0d, 1.0d);
                    double coverage = luminance * 0.37d;
                    double dx = cx - sampleX;
                    double dy = cy - sampleY;
                    // The squared distance from the pixel centre to the cell centre is compared
                    // with coverage × radiusScale. With luminance 0.5 and radiusScale 20, the
                    // limit is 3.7, so pixels within about 1.92 px are inked. Coverage of 0.01 or
                    // less never inks.
                    boolean inkDot = coverage > 0.01d && (dy * dy) + (dx * dx) <= coverage * this.radiusScale;
                    int noiseX = x / this.blockSize;
                    int noiseY = y / this.blockSize;
                    // texture shifts the base paper tone per block, by at most about ±0.019,
                    // before any ink scaling.
                    double texture = ((((double) BitmapStylizer.noiseHash(noiseX + 71, noiseY + 29)) / 255.0d) - 0.5d) * 0.03843137254901961d;
                    // This second hash, with different offsets, is added after inking, by at most
                    // ±0.024.
                    double noiseContribution = ((((double) BitmapStylizer.noiseHash(noiseX + 37, noiseY + 13)) / 255.0d) - 0.5d) * 0.048d;
                    double paper01 = RangesKt.coerceIn(0.9686274509803922d + texture, 0.0d, 1.0d);
                    double paper11 = RangesKt.coerceIn(0.9529411764705882d + texture, 0.0d, 1.0d);
                    double paper21 = RangesKt.coerceIn(0.9137254901960784d + texture, 0.0d, 1.0d);
                    double outR = (inkDot ? paper01 * this.redScale : paper01) + noiseContribution;
                    double outG = (inkDot ? paper11 * this.greenScale : paper11) + noiseContribution;
                    double outB = (inkDot ? paper21 * this.blueScale : paper21) + noiseContribution;
                    // The source alpha is kept; only the colour channels are replaced.
                    int originalAlpha = (this.source[baseRow + x] >>> 24) & 255;
                    this.target[baseRow + x] = (originalAlpha << 24) | (BitmapStylizer.clampToByte(outR * 255.0d) << 16) | (BitmapStylizer.clampToByte(outG * 255.0d) << 8) | BitmapStylizer.clampToByte(outB * 255.0d);
                    lastCellV = cellV;
                }
            }
            // The latch is counted down on both exit paths, so a thread waiting on it is not left
            // blocked when a task throws; the exception is still rethrown.
            this.doneLatch.countDown();
        } catch (Throwable th) {
            this.doneLatch.countDown();
            throw th;
        }
    }
}
