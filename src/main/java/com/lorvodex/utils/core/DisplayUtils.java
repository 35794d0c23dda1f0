package com.lorvodex.utils.core;

import android.content.res.Resources;

/** Density-independent pixels to pixels, by the system display density, rounded. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
