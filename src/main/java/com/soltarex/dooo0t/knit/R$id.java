/*
 * Resource ID table for views, with each field a static final int given its value in the static
 * initializer. Because the values are assigned there rather than in the declarations, these fields
 * are not compile-time constants. Callers read them at run time and cannot use them as switch case
 * labels. The values rise in declaration order, so no two fields share an ID.
 */
package com.soltarex.dooo0t.knit;

public final class R$id {
    public static final int btn_back;
    public static final int btn_done;
    public static final int btn_draw;
    public static final int btn_draw_back;
    public static final int btn_export;
    public static final int btn_material_edit_back;
    public static final int btn_redo;
    public static final int btn_undo;
    public static final int btn_upload;
    public static final int canvas_view;
    public static final int compose_bottom_sheet;
    public static final int layout_adjust_panel;
    public static final int layout_bottom_sheet;
    public static final int layout_canvas_stage;
    public static final int layout_draw_panel;
    public static final int layout_empty_state;
    public static final int layout_material_edit_panel;
    public static final int layout_material_grid;
    public static final int layout_material_panel;
    public static final int layout_panel_tabs;
    public static final int layout_toolbar;
    public static final int layout_toolbar_actions_draw;
    public static final int layout_toolbar_actions_normal;
    public static final int progress_upload;
    /**
     * By name, each seek_ ID pairs with a tv_ value label: seek_draw_gap with tv_draw_gap_value,
     * seek_draw_size with tv_draw_size_value, seek_draw_uniformity with tv_draw_uniformity_value,
     * seek_material_size with tv_material_size_value, seek_stitch_count with tv_count_value, and
     * seek_stitch_size with tv_size_value. The last two labels drop the stitch part, so search by
     * those shorter names.
     */
    public static final int seek_draw_gap;
    public static final int seek_draw_size;
    public static final int seek_draw_uniformity;
    public static final int seek_material_size;
    public static final int seek_stitch_count;
    public static final int seek_stitch_size;
    /**
     * The tv_brush_ IDs are separate entries; tv_brush_back_stitch_blue is its own view ID,
     * distinct from tv_brush_back_stitch, and tv_brush_text sits in the same group.
     */
    public static final int tv_brush_back_stitch;
    public static final int tv_brush_back_stitch_blue;
    public static final int tv_brush_chain_stitch;
    public static final int tv_brush_cross_stitch;
    public static final int tv_brush_daisy;
    public static final int tv_brush_flat_stitch;
    public static final int tv_brush_flying;
    public static final int tv_brush_text;
    /**
     * Four category IDs: food, ocean, recent and star.
     */
    public static final int tv_category_food;
    public static final int tv_category_ocean;
    public static final int tv_category_recent;
    public static final int tv_category_star;
    public static final int tv_count_value;
    public static final int tv_draw_gap_value;
    public static final int tv_draw_size_value;
    public static final int tv_draw_uniformity_value;
    public static final int tv_material_size_value;
    /**
     * tv_panel_adjust and tv_panel_material match layout_adjust_panel and layout_material_panel by
     * name, giving one label ID per panel.
     */
    public static final int tv_panel_adjust;
    public static final int tv_panel_material;
    public static final int tv_size_value;
    public static final int view_brush_preview;
    /**
     * The view_color_ and view_material_color_ groups use the same nine color names (blue, coral,
     * cyan, lavender, orange, pink, purple, sky and yellow) as separate IDs, so adding a color to
     * one group does not add it to the other.
     */
    public static final int view_color_blue;
    public static final int view_color_coral;
    public static final int view_color_cyan;
    public static final int view_color_lavender;
    public static final int view_color_orange;
    public static final int view_color_pink;
    public static final int view_color_purple;
    public static final int view_color_sky;
    public static final int view_color_yellow;
    public static final int view_material_color_blue;
    public static final int view_material_color_coral;
    public static final int view_material_color_cyan;
    public static final int view_material_color_lavender;
    public static final int view_material_color_orange;
    public static final int view_material_color_pink;
    public static final int view_material_color_purple;
    public static final int view_material_color_sky;
    public static final int view_material_color_yellow;
    /**
     * view_material_texture_pink_thread is the only texture entry and stands apart from the plain
     * material color IDs.
     */
    public static final int view_material_texture_pink_thread;

    static {
        // Each value must equal the ID that the matching view carries at run time; otherwise
        // findViewById with this field returns null.
        btn_back = 2131361983;
        btn_done = 2131361994;
        btn_draw = 2131361996;
        btn_draw_back = 2131361997;
        btn_export = 2131361998;
        btn_material_edit_back = 2131362004;
        btn_redo = 2131362005;
        btn_undo = 2131362007;
        btn_upload = 2131362009;
        canvas_view = 2131362020;
        compose_bottom_sheet = 2131362060;
        layout_adjust_panel = 2131362347;
        layout_bottom_sheet = 2131362348;
        layout_canvas_stage = 2131362350;
        layout_draw_panel = 2131362354;
        layout_empty_state = 2131362355;
        layout_material_edit_panel = 2131362356;
        layout_material_grid = 2131362357;
        layout_material_panel = 2131362358;
        layout_panel_tabs = 2131362360;
        layout_toolbar = 2131362364;
        layout_toolbar_actions_draw = 2131362366;
        layout_toolbar_actions_normal = 2131362367;
        progress_upload = 2131362656;
        seek_draw_gap = 2131362745;
        seek_draw_size = 2131362746;
        seek_draw_uniformity = 2131362747;
        seek_material_size = 2131362748;
        seek_stitch_count = 2131362749;
        seek_stitch_size = 2131362750;
        tv_brush_back_stitch = 2131362921;
        tv_brush_back_stitch_blue = 2131362922;
        tv_brush_chain_stitch = 2131362923;
        tv_brush_cross_stitch = 2131362924;
        tv_brush_daisy = 2131362925;
        tv_brush_flat_stitch = 2131362926;
        tv_brush_flying = 2131362927;
        tv_brush_text = 2131362929;
        tv_category_food = 2131362936;
        tv_category_ocean = 2131362937;
        tv_category_recent = 2131362938;
        tv_category_star = 2131362939;
        tv_count_value = 2131362944;
        tv_draw_gap_value = 2131362956;
        tv_draw_size_value = 2131362957;
        tv_draw_uniformity_value = 2131362958;
        tv_material_size_value = 2131362983;
        tv_panel_adjust = 2131362990;
        tv_panel_material = 2131362993;
        tv_size_value = 2131363011;
        view_brush_preview = 2131363066;
        view_color_blue = 2131363071;
        view_color_coral = 2131363072;
        view_color_cyan = 2131363073;
        view_color_lavender = 2131363074;
        view_color_orange = 2131363075;
        view_color_pink = 2131363076;
        view_color_purple = 2131363077;
        view_color_sky = 2131363078;
        view_color_yellow = 2131363079;
        view_material_color_blue = 2131363080;
        view_material_color_coral = 2131363081;
        view_material_color_cyan = 2131363082;
        view_material_color_lavender = 2131363083;
        view_material_color_orange = 2131363084;
        view_material_color_pink = 2131363085;
        view_material_color_purple = 2131363086;
        view_material_color_sky = 2131363087;
        view_material_color_yellow = 2131363088;
        view_material_texture_pink_thread = 2131363089;
    }
}
