/*
 * Holds int constants named with btn_, layout_, tv_panel_ and similar prefixes, each a
 * compile-time constant that Java inlines into reading classes.
 */
package com.soltarex.music;

public final class R$id {
    /**
     * Values ascend in alphabetical name order with gaps; for example, btn_back at 2131361983 to
     * btn_cancel at 2131361987 skips three values.
     */
    public static final int btn_back = 2131361983;
    public static final int btn_cancel = 2131361987;
    public static final int btn_confirm = 2131361989;
    public static final int btn_cutout = 2131361992;
    public static final int btn_export = 2131361998;
    public static final int btn_link_import = 2131362002;
    public static final int btn_upload = 2131362009;
    public static final int canvas_view = 2131362020;
    public static final int chip_container = 2131362041;
    public static final int compose_banner_overlay = 2131362058;
    public static final int compose_bottom_panel = 2131362059;
    public static final int crop_overlay = 2131362085;
    public static final int layout_bottom_sheet = 2131362348;
    public static final int layout_canvas_stage = 2131362350;
    public static final int layout_empty_state = 2131362355;
    public static final int layout_panel_tabs = 2131362360;
    public static final int layout_toolbar = 2131362364;
    public static final int layout_toolbar_actions = 2131362365;
    public static final int photo_view = 2131362626;
    /**
     * The five tv_panel values span 2131362991 to 2131362996, and no field here holds 2131362993.
     */
    public static final int tv_panel_headphones = 2131362991;
    public static final int tv_panel_live = 2131362992;
    public static final int tv_panel_player = 2131362994;
    public static final int tv_panel_song = 2131362995;
    public static final int tv_panel_sticker = 2131362996;
}
