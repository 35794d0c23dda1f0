/*
 * Wraps a callback that takes an Int so it can be fed Float values: each value is cut toward zero
 * to an int, kept within the inclusive range [min, max], then forwarded.
 */
package knit.screen.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ClampedIntCallback implements Function1 {
    public final Function1 callback;
    public final int min;
    public final int max;

    public ClampedIntCallback(int min, int max, Function1 callback) {
        this.callback = callback;
        this.min = min;
        this.max = max;
    }

    @Override
    public final Object invoke(Object obj) {
        // Truncates the float value and keeps it within [min, max]
        Integer clamped = RangesKt.coerceIn((int) ((Float) obj).floatValue(), this.min, this.max);
        // Example: with min 1 and max 10, 12.7f becomes 12 and is sent as 10, while -0.5f becomes
        // 0 and is sent as 1; coerceIn throws if min is greater than max.
        this.callback.invoke(clamped);
        return Unit.INSTANCE;
    }
}
