/*
 * Per-pixel function for PixelUtils.mapPixels that swaps each visible pixel's colour for a tiled
 * texture sample, scaled by the source pixel's luminance and keeping its alpha. srcPixels must be
 * the texture's pixels in row-major order, stride equal to its width.
 */
package knit.texture;

import android.graphics.Color;

import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class TexturePixelShader implements Function3 {
    public final int[] srcPixels;
    public final BitmapHolder srcBitmap;

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        int color = (Integer) o1;
        int x = (Integer) o2;
        int y = (Integer) o3;

        int bc = 0;
        // Fully transparent pixels become 0, transparent black.
        if (Color.alpha(color) != 0) {
            int b = Color.alpha(color);
            // The texture is tiled over the source bitmap.
            int width = this.srcBitmap.bitmap.getWidth();
            // Coordinates wrap modulo the texture size: on a 256-wide texture, x = 300 samples
            // column 44.
            int texY = y % this.srcBitmap.bitmap.getHeight();
            int texX = x % width;
            int texC = this.srcPixels[texX + texY * width];
            // Factor runs from 0.55 for black to 1.30 for white, so texture red 200 under a white
            // pixel becomes 260 and is clamped to 255.
            float w = 0.55f + PixelUtils.luminance(color) * 0.75f;
            int texR = RangesKt.coerceIn(kotlin.math.MathKt.roundToInt((float) Color.red(texC) * w), 0, 255);
            int texG = RangesKt.coerceIn(kotlin.math.MathKt.roundToInt((float) Color.green(texC) * w), 0, 255);
            bc = Color.argb(b, texR, texG, RangesKt.coerceIn(kotlin.math.MathKt.roundToInt((float) Color.blue(texC) * w), 0, 255));
        }

        return bc;
    }

    public TexturePixelShader(int[] srcPixels, BitmapHolder srcBitmap) {
        this.srcPixels = srcPixels;
        this.srcBitmap = srcBitmap;
    }
}
