/*
 * Integer constants naming five animation resources; their values are consecutive in the order
 * listed.
 */
package com.soltarex.album;

public final class R$anim {
    public static final int capa_activity_right_in = 2130771992;
    public static final int capa_activity_right_out = 2130771993;
    public static final int capa_anim_hold = 2130771994;
    public static final int capa_bottom_in = 2130771995;
    public static final int capa_bottom_out = 2130771996;
}
