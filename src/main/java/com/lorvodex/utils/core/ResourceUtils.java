package com.lorvodex.utils.core;

import com.lorvodex.utils.XYUtilsCenter;

/** Strings from the application's resources. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId, Object... formatArgs) {
        return XYUtilsCenter.getApplication().getString(resId, formatArgs);
    }
}
