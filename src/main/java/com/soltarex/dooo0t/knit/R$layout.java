/*
 * Holds the int resource ID for the activity_knit_editor layout.
 */
package com.soltarex.dooo0t.knit;

public final class R$layout {
    public static final int activity_knit_editor;

    static {
        activity_knit_editor = 2131558435;
    }
}
