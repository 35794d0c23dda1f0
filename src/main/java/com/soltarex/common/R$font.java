/*
 * Holds the int resource ID for the fusion_pixel font.
 */
package com.soltarex.common;

public final class R$font {
    public static final int fusion_pixel;

    static {
        fusion_pixel = 2131296258;
    }
}
