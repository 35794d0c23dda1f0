/*
 * Holds a single style resource ID, assigned in the static initializer.
 */
package com.soltarex.base;

public final class R$style {
    public static final int AppUpdateDialogActivityTheme;

    static {
        AppUpdateDialogActivityTheme = 2132017163;
    }
}
