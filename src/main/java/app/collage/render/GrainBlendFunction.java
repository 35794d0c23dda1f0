/*
 * Per-pixel film-grain filter that maps a pixel's r, g, b and x, y to a new r, g, b triple. Hashed
 * noise per cellSize square shifts the pixel's luminance, and that result sets how much lowColor
 * and highColor are blended into the original channels. A shared ink offset is added last.
 */
package app.collage.render;

/**
 * Blend grain texture: grainStrength for grain, noiseStrength for coarse noise, threshold for clumpy structure.
 */
public final class GrainBlendFunction implements kotlin.jvm.functions.Function5 {
    public final int cellSize;
    public final double grainStrength;
    public final double noiseStrength;
    public final int threshold;
    public final kotlin.Triple<Integer, Integer, Integer> lowColor;
    public final kotlin.Triple<Integer, Integer, Integer> highColor;

    /**
     * @param cellSize       grain cell size
     * @param grainStrength  grain strength
     * @param noiseStrength  coarse noise strength
     * @param threshold      clumpy threshold (higher = sparser)
     * @param lowColor       color mixed into the shadows
     * @param highColor      color mixed into the highlights
     */
    public GrainBlendFunction(
            int cellSize,
            double grainStrength,
            double noiseStrength,
            int threshold,
            kotlin.Triple<Integer, Integer, Integer> lowColor,
            kotlin.Triple<Integer, Integer, Integer> highColor) {
        this.cellSize = cellSize;
        this.grainStrength = grainStrength;
        this.noiseStrength = noiseStrength;
        this.threshold = threshold;
        this.lowColor = lowColor;
        this.highColor = highColor;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5) {
        int r = (Integer) o1;
        int g = (Integer) o2;
        int b = (Integer) o3;
        int x = (Integer) o4;
        int y = (Integer) o5;
        // cellSize must be non-zero, or the division throws ArithmeticException.
        int cx = x / cellSize;
        int cy = y / cellSize;

        // BT.601 luma weights give brightness in 0..1 for channels in 0..255, then contrast is
        // stretched by 1.0528 around mid-grey.
        double lum = (0.299 * r + 0.587 * g + 0.114 * b) / 255.0;
        double contrasted = ((lum - 0.5) * 1.0528) + 0.5;

        double grain = ((double) BitmapStylizer.noiseHash(cx, cy) / 255.0 - 0.5)
                * grainStrength / 255.0;

        // Dividing x by 5 again means this coarse noise changes only every fifth cell horizontally
        // but every cell vertically.
        double latitude = ((double) BitmapStylizer.noiseHash(cx / 5 + 41, cy + 23) / 255.0 - 0.5)
                * noiseStrength / 255.0;

        // 块状结构：超过阈值的格子压暗
        double clumpy = BitmapStylizer.noiseHash(cx * 7 + 19, cy * 3 + 31) > threshold
                ? -0.11159999999999999
                : 0.0;
        // value only steers the tint weights; the colour being tinted is still the untouched r, g,
        // b.
        double value = kotlin.ranges.RangesKt.coerceIn(contrasted + grain + latitude + clumpy, 0.0, 1.0);
        double m = 0.58;

        // Shadow weight is 1 at value 0 and 0 from 0.58 up, and highlight weight is 0 up to 0.42,
        // so 0.42..0.58 gets both. At value 0.2, shw is about 0.42 and his is 0.
        double shadow = kotlin.ranges.RangesKt.coerceIn((m - value) / m, 0.0, 1.0);
        double hi = kotlin.ranges.RangesKt.coerceIn((value - 0.42) / m, 0.0, 1.0);
        double shw = Math.pow(shadow, 1.35) * 0.7432;
        double his = Math.pow(hi, 1.35) * 0.7432;

        double baseR = r;
        double baseG = g;
        double baseB = b;
        // Shadows are tinted first, so the highlight mix starts from the shadow-tinted colour.
        kotlin.Triple colored =
                BitmapStylizer.mixColor(baseR, baseG, baseB, lowColor, shw);
        kotlin.Triple hiProcessed =
                BitmapStylizer.mixColor(
                        ((Number) colored.getFirst()).doubleValue(), ((Number) colored.getSecond()).doubleValue(),
                        ((Number) colored.getThird()).doubleValue(), highColor, his);

        // One offset for all three channels: a hash of 255 adds 5.58 and a hash of 0 subtracts
        // 5.58.
        double ink = ((double) BitmapStylizer.noiseHash(cx + 13, cy + 53) / 255.0 - 0.5)
                * 18 * 0.62;
        return new kotlin.Triple<>(
                BitmapStylizer.clampToByte(((Number) hiProcessed.getFirst()).doubleValue() + ink),
                BitmapStylizer.clampToByte(((Number) hiProcessed.getSecond()).doubleValue() + ink),
                BitmapStylizer.clampToByte(((Number) hiProcessed.getThird()).doubleValue() + ink));
    }
}
