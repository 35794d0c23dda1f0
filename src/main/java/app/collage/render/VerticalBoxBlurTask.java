/*
 * Computes a vertical box blur over the columns [startColumn, endColumn) of a packed-ARGB image
 * stored row by row with the given width. It uses the same sliding per-channel sums as the
 * horizontal task, moved down each column. Rows outside 0..height−1 are clamped to the edge row.
 * Each output is the channel sum divided by divisor with alpha forced to 255. Tasks given disjoint
 * column ranges never write the same target element, and doneLatch is counted down once when run
 * ends, normally or by exception.
 */
package app.collage.render;

import java.util.concurrent.CountDownLatch;

import kotlin.ranges.RangesKt;

public final class VerticalBoxBlurTask implements Runnable {
    public final int startColumn;
    public final int endColumn;
    public final CountDownLatch doneLatch;
    public final int radius;
    public final int[] source;
    public final int height;
    public final int width;
    public final int[] target;
    public final int divisor;

    public VerticalBoxBlurTask(int startColumn, int endColumn, CountDownLatch doneLatch, int radius, int[] source, int height, int width, int[] target, int divisor) {
        this.startColumn = startColumn;
        this.endColumn = endColumn;
        this.doneLatch = doneLatch;
        this.radius = radius;
        this.source = source;
        this.height = height;
        this.width = width;
        this.target = target;
        this.divisor = divisor;
    }

    @Override
    public final void run() {
        try {
            for (int x = this.startColumn; x < this.endColumn; x++) {
                int sumR = 0;
                int sumG = 0;
                int sumB = 0;
                for (int t = -this.radius; t <= this.radius; t++) {
                    // Each row lies width elements apart, so the clamped row t of column x is at
                    // t·width + x. With radius 2, the first window reads rows 0,0,0,1,2.
                    int color = this.source[(RangesKt.coerceIn(t, 0, this.height - 1) * this.width) + x];
                    sumR += (color >> 16) & 255;
                    sumG += (color >> 8) & 255;
                    sumB += color & 255;
                }
                for (int y = 0; y < this.height; y++) {
                    this.target[(y * this.width) + x] = (-16777216) | ((sumR / this.divisor) << 16) | ((sumG / this.divisor) << 8) | (sumB / this.divisor);
                    // Advancing from y to y+1 removes row y−radius and adds row y+radius+1. Near
                    // the bottom both clamp to height−1, so the last row repeats in the window.
                    int removeY = RangesKt.coerceIn(y - this.radius, 0, this.height - 1);
                    int addY = RangesKt.coerceIn(y + this.radius + 1, 0, this.height - 1);
                    int removeColor = this.source[(removeY * this.width) + x];
                    int addColor = this.source[(addY * this.width) + x];
                    sumR += ((addColor >> 16) & 255) - ((removeColor >> 16) & 255);
                    sumG += ((addColor >> 8) & 255) - ((removeColor >> 8) & 255);
                    sumB += (addColor & 255) - (removeColor & 255);
                }
            }
            this.doneLatch.countDown();
        } catch (Throwable th) {
            // Counting down before rethrowing means a waiter on the latch is released even if this
            // column band fails.
            this.doneLatch.countDown();
            throw th;
        }
    }
}
