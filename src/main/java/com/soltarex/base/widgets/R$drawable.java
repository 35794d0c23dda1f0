/*
 * Holds a single drawable resource ID, assigned in the static initializer.
 */
package com.soltarex.base.widgets;

public final class R$drawable {
    public static final int ic_close_x;

    static {
        ic_close_x = 2131231342;
    }
}
