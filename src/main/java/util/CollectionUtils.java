package util;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Colour resources for the round widgets, and the device brand test. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The colour of the resource in the context's theme. isInEditMode comes from the view; the
     * layout preview resolves colours the same way.
     */
    public static int getColor(Context context, int colorRes, boolean isInEditMode) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** True when the device brand or manufacturer is the given name, ignoring case. */
    public static boolean matchesBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
