/*
 * Holds one dimension identifier, set once in a static initializer.
 */
package com.lorvodex.smarttracking.autotrack;

public final class R$dimen {
    public static final int xhs_theme_text_24;

    static {
        xhs_theme_text_24 = 2131166185;
    }
}
