/*
 * Pairs an attribute ID array with index constants into it, so strokeColor reads slot 0 of that
 * array and strokeWidth reads slot 1.
 */
package com.soltarex.base;

public final class R$styleable {
    public static final int[] StrokeTextView = {2130969734, 2130969735};
    public static final int StrokeTextView_strokeColor;
    public static final int StrokeTextView_strokeWidth;

    static {
        StrokeTextView_strokeColor = 0;
        StrokeTextView_strokeWidth = 1;
    }
}
