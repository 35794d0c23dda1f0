package com.lorvodex.utils.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Finds the activity behind wrapped contexts. */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** The first Activity in the wrapper chain, or the context itself when there is none. */
    public static Context unwrapContext(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        return context;
    }
}
