/*
 * Holds a single layout resource ID, assigned in the static initializer.
 */
package com.soltarex.base;

public final class R$layout {
    public static final int dialog_app_update;

    static {
        dialog_app_update = 2131558501;
    }
}
