package util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Dimension units to pixels by the system display metrics, and the a * b * c + d step. */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** The value in the TypedValue unit (1 = dp, 2 = sp, ...) as pixels. */
    public static float applyDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    public static float applyDimension(int unit, int value) {
        return applyDimension(unit, (float) value);
    }

    /** a * b * c + d. */
    public static double multiplyAdd(double a, double b, double c, double d) {
        return a * b * c + d;
    }
}
