/*
 * Computes a horizontal box blur over the rows [startRow, endRow) of a packed-ARGB image. It keeps
 * one running sum per colour channel and slides it by one pixel per step instead of re-adding the
 * whole window. Window positions past either end are clamped to the edge pixel, so edges repeat.
 * Each output channel is its sum divided by divisor, alpha is forced to 255 and source alpha is
 * ignored. doneLatch is counted down once when run ends, normally or by exception.
 */
package app.collage.render;

import java.util.concurrent.CountDownLatch;

import kotlin.ranges.RangesKt;

public final class HorizontalBoxBlurTask implements Runnable {
    public final int startRow;
    public final int endRow;
    public final CountDownLatch doneLatch;
    public final int width;
    public final int radius;
    public final int[] source;
    public final int[] target;
    public final int divisor;

    public HorizontalBoxBlurTask(int startRow, int endRow, CountDownLatch doneLatch, int width, int radius, int[] source, int[] target, int divisor) {
        this.startRow = startRow;
        this.endRow = endRow;
        this.doneLatch = doneLatch;
        this.width = width;
        this.radius = radius;
        this.source = source;
        this.target = target;
        this.divisor = divisor;
    }

    @Override
    public final void run() {
        try {
            for (int y = this.startRow; y < this.endRow; y++) {
                int row = y * this.width;
                int sumR = 0;
                int sumG = 0;
                int sumB = 0;
                // This primes the window for x = 0 with 2·radius+1 samples. With radius 1 and a
                // row 10,20,30,40,50, it reads indices -1,0,1 clamped to 0,0,1, giving 10+10+20 =
                // 40, and with divisor 3 the output is 13.
                for (int t = -this.radius; t <= this.radius; t++) {
                    int color = this.source[row + RangesKt.coerceIn(t, 0, this.width - 1)];
                    sumR += (color >> 16) & 255;
                    sumG += (color >> 8) & 255;
                    sumB += color & 255;
                }
                for (int x = 0; x < this.width; x++) {
                    this.target[row + x] = (-16777216) | ((sumR / this.divisor) << 16) | ((sumG / this.divisor) << 8) | (sumB / this.divisor);
                    // Moving from x to x+1 drops x−radius and adds x+radius+1. In the example this
                    // drops 10 and adds 30, so the sum becomes 60 and x = 1 outputs 20. Clamped
                    // indices near the edges keep repeating the edge pixel.
                    int removeX = RangesKt.coerceIn(x - this.radius, 0, this.width - 1);
                    int addX = RangesKt.coerceIn(x + this.radius + 1, 0, this.width - 1);
                    int removeColor = this.source[row + removeX];
                    int addColor = this.source[row + addX];
                    sumR += ((addColor >> 16) & 255) - ((removeColor >> 16) & 255);
                    sumG += ((addColor >> 8) & 255) - ((removeColor >> 8) & 255);
                    sumB += (addColor & 255) - (removeColor & 255);
                }
            }
            this.doneLatch.countDown();
        } catch (Throwable th) {
            this.doneLatch.countDown();
            throw th;
        }
    }
}
