package app.knit2;

import kotlin.ranges.RangesKt;

public final class OffsetCalculator {

    public static final OffsetCalculator INSTANCE = new OffsetCalculator();

    public OffsetCalculator() {
    }

    // Shifts forward by the clamped step if that stays within 1, otherwise backward if that stays at or above 0.
    public static float computeClampedOffset(float f, float f2) {
        // The step is 45% of f2, kept within 0.04 and 0.1. Example: f=0.95 with f2=0.2 gives a
        // step of 0.09, and since 1.04 exceeds 1, the result is 0.86.
        float offset = RangesKt.coerceIn(f2 * 0.45f, 0.04f, 0.1f);
        if (f + offset <= 1.0f) {
            return f + offset;
        }
        return f - offset >= 0.0f ? f - offset : f;
    }
}
