/*
 * Integer constants naming four color resources, listed in name order with rising but
 * non-consecutive values.
 */
package com.soltarex.album;

public final class R$color {
    public static final int capa_video_bg = 2131099735;
    public static final int capa_white = 2131099736;
    public static final int capa_white_alpha_40 = 2131099743;
    public static final int capa_white_alpha_8 = 2131099751;
}
