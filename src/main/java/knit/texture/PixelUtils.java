/*
 * Reads a bitmap's pixels into a packed ARGB int array, passes each one through a caller-supplied
 * function of colour and position, and writes the results into a fresh ARGB_8888 bitmap of the
 * same size. luminance gives the shading functions a 0..1 brightness to work from.
 */
package knit.texture;

import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PixelUtils {
    // Maps each pixel through (color, x, y) -> color into a new ARGB_8888 bitmap.
    public static final Bitmap mapPixels(Bitmap src, Function3<? super Integer, ? super Integer, ? super Integer, Integer> mapper) {
        int[] px = readPixels(src);

        IntIterator iterator = new IntRange(0, px.length - 1).iterator();
        while (iterator.hasNext()) {
            int it = iterator.nextInt();
            // Index i in the row-major array lies at x = i % width, y = i / width; with width 100,
            // index 250 is (50, 2).
            px[it] = ((Number) mapper.invoke(px[it], it % src.getWidth(), it / src.getWidth())).intValue();
        }
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

        result.setPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        return result;
    }

    public static final float luminance(int color) {
        // Weighted channel sum scaled to 0..1, with green weighing most: pure green 255 gives
        // 0.7152.
        return RangesKt.coerceIn((0.2126f * (float) Color.red(color) + 0.7152f * (float) Color.green(color) + 0.0722f * (float) Color.blue(color)) / 255.0f, 0.0f, 1.0f);
    }

    public static final int[] readPixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        // Stride equals the width, so row y starts at index y * width, the layout both mapPixels
        // and TexturePixelShader index into.
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
