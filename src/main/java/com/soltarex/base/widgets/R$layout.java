/*
 * Holds four layout resource ID constants, assigned once in the static initializer when the class
 * loads, for inflating the error view and the text layout variants.
 */
package com.soltarex.base.widgets;

public final class R$layout {
    public static final int feed_layout_error;
    public static final int view_text_layout_type_1;
    public static final int view_text_layout_type_2;
    public static final int view_text_layout_type_4;

    static {
        feed_layout_error = 2131558505;
        view_text_layout_type_1 = 2131558610;
        view_text_layout_type_2 = 2131558611;
        view_text_layout_type_4 = 2131558612;
    }
}
