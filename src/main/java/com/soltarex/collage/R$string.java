/*
 * Names string resources for panel titles, photo border and sticker category labels, shape effect
 * and fill option labels, material and background actions, export format choices and exit
 * confirmation. Fields are declared in groups, not numeric order, yet values still rise with
 * alphabetical name: collage_exit_cancel is 2131951817, just below collage_exit_confirm at
 * 2131951818. Like every static final constant, these values are copied into reading classes at
 * compile time.
 */
package com.soltarex.collage;

public final class R$string {
    /**
     * Panel titles cover canvas, photo, text and sticker here, and shape at
     * collage_panel_shape_title further down, five in all.
     */
    public static final int collage_panel_canvas_title = 2131951855;
    public static final int collage_panel_photo_title = 2131951858;
    public static final int collage_panel_text_title = 2131951862;
    public static final int collage_panel_sticker_title = 2131951861;
    /**
     * Ten border labels, starting with a none option. Paper and paper2 are two distinct entries,
     * with values 2131951870 and 2131951871.
     */
    public static final int collage_photo_border_none = 2131951869;
    public static final int collage_photo_border_sketch = 2131951873;
    public static final int collage_photo_border_glow = 2131951866;
    public static final int collage_photo_border_line = 2131951868;
    public static final int collage_photo_border_polaroid = 2131951872;
    public static final int collage_photo_border_paper = 2131951870;
    public static final int collage_photo_border_paper2 = 2131951871;
    public static final int collage_photo_border_stamp = 2131951874;
    public static final int collage_photo_border_free_sketch = 2131951865;
    public static final int collage_photo_border_inner_sketch = 2131951867;
    /**
     * Five sticker category labels, whose values rise from bubble at 2131951905 to wireframe at
     * 2131951909.
     */
    public static final int collage_sticker_category_wireframe = 2131951909;
    public static final int collage_sticker_category_doodoo = 2131951907;
    public static final int collage_sticker_category_tape = 2131951908;
    public static final int collage_sticker_category_colorful = 2131951906;
    public static final int collage_sticker_category_bubble = 2131951905;
    public static final int collage_panel_shape_title = 2131951860;
    /**
     * Six shape effect labels share their suffixes with the six ic_collage_effect_ drawables, and
     * the color picker label follows them.
     */
    public static final int collage_shape_effect_blink = 2131951891;
    public static final int collage_shape_effect_rotate = 2131951895;
    public static final int collage_shape_effect_dots = 2131951893;
    public static final int collage_shape_effect_compress = 2131951892;
    public static final int collage_shape_effect_shake = 2131951896;
    public static final int collage_shape_effect_hollow = 2131951894;
    public static final int collage_shape_color_picker = 2131951889;
    
    /**
     * Material dialog title, confirm and close come first, then canvas background upload and
     * replace, and a layer reorder tip.
     */
    public static final int collage_material_title = 2131951851;
    public static final int collage_material_confirm = 2131951850;
    public static final int collage_material_close = 2131951849;
    public static final int collage_canvas_upload_background = 2131951816;
    public static final int collage_canvas_replace_background = 2131951814;
    public static final int collage_layer_reorder_tip = 2131951848;
    /**
     * Fill options: five shape labels, two color slots, linear and radial gradients, dot spacing,
     * size and shape, an advanced entry, and stripe angle and width.
     */
    public static final int collage_fill_shape_circle = 2131951838;
    public static final int collage_fill_shape_star = 2131951842;
    public static final int collage_fill_shape_drop = 2131951839;
    public static final int collage_fill_shape_snow = 2131951840;
    public static final int collage_fill_shape_square = 2131951841;
    public static final int collage_fill_color_one = 2131951829;
    public static final int collage_fill_color_two = 2131951830;
    public static final int collage_fill_gradient_linear = 2131951835;
    public static final int collage_fill_gradient_radial = 2131951836;
    public static final int collage_fill_dot_spacing = 2131951833;
    public static final int collage_fill_dot_size = 2131951832;
    public static final int collage_fill_dot_shape = 2131951831;
    public static final int collage_fill_advanced = 2131951828;
    public static final int collage_fill_stripe_angle = 2131951843;
    public static final int collage_fill_stripe_width = 2131951844;
    /**
     * Export format choices have a title, static and live options each paired with a description,
     * and a cancel declared a few lines below.
     */
    public static final int collage_export_format_title = 2131951825;
    public static final int collage_export_format_static = 2131951823;
    public static final int collage_export_format_static_desc = 2131951824;
    public static final int collage_export_format_live = 2131951821;
    public static final int collage_export_format_live_desc = 2131951822;
    /**
     * The exit confirmation title, cancel and confirm strings are split up by the photo limit
     * toast and export cancel entries.
     */
    public static final int collage_exit_confirm_title = 2131951819;
    public static final int collage_photo_limit_reached_toast = 2131951882;
    public static final int collage_export_format_cancel = 2131951820;
    public static final int collage_exit_cancel = 2131951817;
    public static final int collage_exit_confirm = 2131951818;
}
