package com.lorvodex.tiny.internal;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayHolder {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
}
