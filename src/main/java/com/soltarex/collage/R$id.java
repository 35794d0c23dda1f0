/*
 * Holds int identifiers for views used by the collage editor screens, from the toolbar and canvas
 * through panels, chrome rows, palettes, export overlay and sticker editing. Fields are declared
 * in loose groups by screen area, not in numeric order. Across the whole class, though, values
 * rise with the alphabetical order of names: toolbar is 2131362891 yet is declared before
 * collage_canvas at 2131362051, and bottom_navigation at 2131361975 sits below btn_blank_canvas at
 * 2131361985. Lookups go by value, so reordering declarations changes nothing. Changing a value
 * changes only classes compiled afterwards, because static final constants are copied into the
 * code that reads them.
 */
package com.soltarex.collage;

public final class R$id {
    /**
     * Top-level pieces of the screen: toolbar, canvas, two bottom navigation identifiers and the
     * navigation title.
     */
    public static final int toolbar = 2131362891;
    public static final int collage_canvas = 2131362051;
    public static final int rv_bottom_navigation = 2131362706;
    public static final int bottom_navigation = 2131361975;
    public static final int tv_navigation_title = 2131362985;
    /**
     * Canvas panel entries: ratio, background and color lists, a background label and the blank
     * canvas button.
     */
    public static final int rv_canvas_ratio = 2131362709;
    public static final int rv_canvas_background = 2131362707;
    public static final int rv_canvas_colors = 2131362708;
    public static final int tv_canvas_background = 2131362932;
    public static final int btn_blank_canvas = 2131361985;
    /**
     * Shape panel entries, with separate color and effect mode tabs, followed by the border style
     * list.
     */
    public static final int rv_shape_library = 2131362711;
    public static final int fl_shape_edit_controls = 2131362193;
    public static final int tv_shape_edit_mode_color = 2131363008;
    public static final int tv_shape_edit_mode_effect = 2131363009;
    public static final int rv_border_style = 2131362705;
    public static final int rv_sticker_categories = 2131362712;
    public static final int rv_sticker_library = 2131362713;
    /**
     * The text tool has one size control and four tabs (font, color, background, alignment).
     * Alignment also has a second identifier, iv_text_tool_alignment, further down.
     */
    public static final int sb_text_size = 2131362718;
    public static final int tv_text_tool_font = 2131363027;
    public static final int tv_text_tool_color = 2131363026;
    public static final int tv_text_tool_background = 2131363024;
    public static final int tv_text_tool_alignment = 2131363023;
    /**
     * Upload, export progress, drag delete, close, export status, live preview, text edit overlay
     * and crop entries sit together here, although they belong to different areas.
     */
    public static final int iv_upload_action = 2131362339;
    public static final int pb_export = 2131362617;
    public static final int tv_export_progress = 2131362963;
    public static final int fl_drag_delete = 2131362190;
    public static final int iv_close = 2131362314;
    public static final int tv_export_status = 2131362964;
    public static final int iv_live_preview_button = 2131362319;
    public static final int text_edit_overlay_container = 2131362870;
    public static final int tv_crop_hint = 2131362945;
    public static final int tv_crop_photo = 2131362946;
    public static final int panel_container = 2131362604;
    /**
     * Chrome containers and the canvas mode tabs for style, layout and effect come before the undo
     * and redo history actions.
     */
    public static final int ll_advanced_settings = 2131362388;
    public static final int ll_style_controls = 2131362422;
    public static final int ll_default_chrome = 2131362399;
    public static final int tv_canvas_mode_style = 2131362935;
    public static final int tv_canvas_mode_layout = 2131362934;
    public static final int tv_canvas_mode_effect = 2131362933;
    public static final int ll_canvas_mode_tabs = 2131362397;
    public static final int ll_history_actions = 2131362403;
    public static final int iv_undo = 2131362338;
    public static final int iv_redo = 2131362328;
    public static final int panel_dismiss_scrim = 2131362605;
    public static final int iv_pick_canvas_color = 2131362325;
    public static final int ll_canvas_chrome = 2131362396;
    public static final int iv_canvas_back = 2131362311;
    public static final int iv_canvas_done = 2131362312;
    public static final int ll_layout_controls = 2131362406;
    /**
     * Portrait and landscape orientation have their own identifiers, 2131362323 and 2131362322,
     * rather than one shared toggle identifier.
     */
    public static final int iv_orientation_portrait = 2131362323;
    public static final int iv_orientation_landscape = 2131362322;
    public static final int ll_text_color_palette = 2131362427;
    public static final int view_navigation_indicator = 2131363090;
    public static final int et_text_content = 2131362162;
    /**
     * Several scrolling rows come in pairs that share a suffix with an ll_ container: border
     * color, text color palette, text font palette, shape edit effects and shape edit colors.
     */
    public static final int hsv_border_color = 2131362262;
    public static final int ll_border_pill = 2131362394;
    public static final int tv_border_label = 2131362920;
    public static final int tv_border_emoji = 2131362919;
    public static final int ll_border_color = 2131362392;
    public static final int v_text_tool_color_swatch = 2131363050;
    public static final int color_picker_view = 2131362054;
    public static final int v_shape_preview = 2131363047;
    public static final int fl_advanced_content = 2131362185;
    public static final int ll_stylize_controls_row = 2131362424;
    public static final int ll_stylize_swatches = 2131362425;
    public static final int ll_linked_color_controls = 2131362407;
    public static final int hsv_text_color_palette = 2131362266;
    public static final int sb_fill_hue = 2131362717;
    public static final int ll_stylize_controls = 2131362423;
    public static final int tv_stylize_tick = 2131363020;
    public static final int v_stylize_riso_ink_color = 2131363049;
    /**
     * Export overlay, hex color input and the overlays and initialization screen roots are
     * declared here, separate from the export progress entries above.
     */
    public static final int ll_export_overlay = 2131362402;
    public static final int et_hex_color = 2131362161;
    public static final int overlays = 2131362598;
    public static final int initialization_screen = 2131362286;
    public static final int ll_border_container = 2131362393;
    public static final int ll_photo_edit_chrome = 2131362409;
    public static final int tv_advanced_title = 2131362915;
    public static final int tv_advanced_cancel = 2131362913;
    public static final int tv_advanced_confirm = 2131362914;
    public static final int tv_photo_select_all = 2131362999;
    public static final int tv_photo_border = 2131362997;
    public static final int ll_text_accessory = 2131362426;
    public static final int tv_photo_finish = 2131362998;
    public static final int iv_navigation_icon = 2131362321;
    public static final int btn_upload_photo = 2131362011;
    public static final int tv_fill_advanced = 2131362965;
    public static final int ll_text_font_palette = 2131362428;
    public static final int hsv_text_font_palette = 2131362267;
    public static final int tv_text_done = 2131363022;
    
    /**
     * Shape edit effects and colors each pair an hsv_ row with an ll_ row, and the spacers above
     * and between them follow in the sticker edit group.
     */
    public static final int hsv_shape_edit_effects = 2131362264;
    public static final int ll_shape_edit_effects = 2131362415;
    public static final int hsv_shape_edit_colors = 2131362263;
    public static final int ll_shape_edit_colors = 2131362414;
    public static final int btn_eyedropper = 2131361999;
    public static final int tv_sticker_category = 2131363013;
    public static final int iv_sticker_done = 2131362335;
    public static final int iv_sticker_back = 2131362334;
    public static final int ll_sticker_edit_colors = 2131362420;
    public static final int iv_sticker_preview = 2131362336;
    public static final int ll_sticker_edit_chrome = 2131362419;
    public static final int spacer_shape_edit_top = 2131362805;
    public static final int spacer_shape_edit_mid = 2131362804;
    /**
     * Sticker scale slider, background parameters, blank action, photo thumbnail, alignment icon,
     * export label and category indicator close the list. None of them shares a value with the
     * entries above.
     */
    public static final int sticker_scale_slider = 2131362828;
    public static final int fl_background_parameters = 2131362186;
    public static final int iv_blank_action = 2131362310;
    public static final int iv_photo_thumbnail = 2131362324;
    public static final int iv_text_tool_alignment = 2131362337;
    public static final int tv_export = 2131362962;
    public static final int v_sticker_category_indicator = 2131363048;
}
