/*
 * Per-pixel grain filter that moves r, g and b by one shared amount. The amount is the sum of cell
 * noise, a per-tile value from table and a clump term.
 */
package app.collage.render;

/**
 * Tint grain texture: grainStrength for grain, table for per-tile offset, threshold and strength for clumpy structure.
 */
public final class TintGrainFunction implements kotlin.jvm.functions.Function5 {
    public final int cellSize;
    public final double grainStrength;
    public final double[] table;
    public final int tileSize;
    public final int rowStride;
    public final int threshold;
    public final double strength;

    public TintGrainFunction(
            int cellSize,
            double grainStrength,
            double[] table,
            int tileSize,
            int rowStride,
            int threshold,
            double strength) {
        this.cellSize = cellSize;
        this.grainStrength = grainStrength;
        this.table = table;
        this.tileSize = tileSize;
        this.rowStride = rowStride;
        this.threshold = threshold;
        this.strength = strength;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5) {
        int r = (Integer) o1;
        int g = (Integer) o2;
        int b = (Integer) o3;
        int x = (Integer) o4;
        int y = (Integer) o5;
        int cx = x / cellSize;
        int cy = y / cellSize;

        // This term is in channel units: a hash of 255 adds grainStrength and a hash of 0
        // subtracts it.
        double grain = ((double) BitmapStylizer.noiseHash(cx, cy) / 255.0 - 0.5)
                * grainStrength * 2.0;

        // latitude from table
        double latitude = table[(y / tileSize) * rowStride + x / tileSize];

        // 块状结构：超过阈值压暗，低于反向阈值提亮
        int clump = BitmapStylizer.noiseHash(cx * 3 + 11, cy + 17);
        // With threshold 200, hashes of 200 and up darken by strength and hashes of 55 and below
        // brighten by 0.72 times strength. Below 128 the zero band vanishes and darkening wins.
        double clumpy = clump >= threshold
                ? -strength
                : (clump <= 255 - threshold ? 0.72 * strength : 0.0);

        // The table index is (y/tileSize)*rowStride plus x/tileSize: with tileSize 16 and
        // rowStride 10, pixel (40, 35) reads entry 22.
        double delta = grain + latitude + clumpy;
        return new kotlin.Triple<>(
                BitmapStylizer.clampToByte(r + delta),
                BitmapStylizer.clampToByte(g + delta),
                BitmapStylizer.clampToByte(b + delta));
    }
}
