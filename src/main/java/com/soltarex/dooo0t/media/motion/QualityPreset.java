/*
 * Quality presets that pair a JPEG quality with rules for picking a video bit rate. The rate comes
 * from frame size and, when known, the source video's bit rate.
 */
package com.soltarex.dooo0t.media.motion;

public enum QualityPreset {
    /**
     * Arguments in order: JPEG quality, fallback bits per pixel, minimum bit rate, multiplier for
     * the source rate, and whether a known source rate is used as is.
     */
    LEGACY_COMPAT(100, 0.5d, 4_000_000, 1.00d, true),
    BALANCED(95, 2.0d, 6_000_000, 1.00d, false),
    VISUAL_LOSSLESS(98, 4.0d, 8_000_000, 1.25d, false);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int jpegQuality;
    private final double fallbackBitsPerPixel;
    private final int minVideoBitRate;
    private final double sourceBitRateMultiplier;
    private final boolean useSourceOnlyWhenPresent;

    QualityPreset(
            int jpegQuality,
            double fallbackBitsPerPixel,
            int minVideoBitRate,
            double sourceBitRateMultiplier,
            boolean useSourceOnlyWhenPresent
    ) {
        this.jpegQuality = jpegQuality;
        this.fallbackBitsPerPixel = fallbackBitsPerPixel;
        this.minVideoBitRate = minVideoBitRate;
        this.sourceBitRateMultiplier = sourceBitRateMultiplier;
        this.useSourceOnlyWhenPresent = useSourceOnlyWhenPresent;
    }

    public static kotlin.enums.EnumEntries<QualityPreset> getEntries() {
        return $ENTRIES;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public int resolveVideoBitRate(int width, int height, int sourceVideoBitRate) {
        // For LEGACY_COMPAT a positive source rate is returned unchanged, skipping both the
        // estimate and the minimum.
        if (sourceVideoBitRate > 0 && useSourceOnlyWhenPresent) {
            return sourceVideoBitRate;
        }

        int estimatedBitRate = estimateVideoBitRate(width, height);
        int sourceBasedBitRate = 0;
        if (sourceVideoBitRate > 0) {
            // The scaled source rate is capped at Integer.MAX_VALUE, and the larger of it and the
            // estimate wins. VISUAL_LOSSLESS at 1920×1080 with a 10,000,000 source gives an
            // estimate of 8,294,400 and a scaled source of 12,500,000, so 12,500,000.
            long multiplied = kotlin.math.MathKt.roundToLong(sourceVideoBitRate * sourceBitRateMultiplier);
            sourceBasedBitRate = (int) (multiplied > Integer.MAX_VALUE ? Integer.MAX_VALUE : multiplied);
        }

        return Math.max(estimatedBitRate, sourceBasedBitRate);
    }

    private int estimateVideoBitRate(int width, int height) {
        // Dimensions below 1 count as 1. BALANCED at 1920×1080 gives 2,073,600 pixels × 2.0 =
        // 4,147,200, below the 6,000,000 minimum, so the result is 6,000,000.
        long pixels = (long) (width < 1 ? 1 : width) * (long) (height < 1 ? 1 : height);
        long estimated = kotlin.math.MathKt.roundToLong(pixels * fallbackBitsPerPixel);
        if (estimated < (long) minVideoBitRate) {
            estimated = minVideoBitRate;
        }

        return (int) (estimated > Integer.MAX_VALUE ? Integer.MAX_VALUE : estimated);
    }
}
