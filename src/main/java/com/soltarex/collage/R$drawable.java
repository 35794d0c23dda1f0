/*
 * Lists int identifiers for drawable resources: state backgrounds, five tab icons, six effect
 * icons, a lock, a check and three text alignment icons. Every field is static final with a
 * constant initializer, so Java copies the value into each class that reads it. A changed number
 * here takes effect elsewhere only after those classes are recompiled.
 */
package com.soltarex.collage;

public final class R$drawable {
    /**
     * Border pills and shape effects have both selected and unselected backgrounds, orientation
     * has normal and selected, and drag delete has hover and normal. The canvas mode, photo tab,
     * ratio and shape edit mode tab backgrounds exist only in a selected form.
     */
    public static final int bg_collage_border_pill_selected = 2131230954;
    public static final int bg_collage_border_pill_unselected = 2131230955;
    public static final int bg_collage_canvas_mode_selected = 2131230956;
    public static final int bg_collage_drag_delete_hover = 2131230960;
    public static final int bg_collage_drag_delete_normal = 2131230961;
    public static final int bg_collage_orientation_normal = 2131230965;
    public static final int bg_collage_orientation_selected = 2131230966;
    public static final int bg_collage_photo_tab_selected = 2131230968;
    public static final int bg_collage_ratio_selected = 2131230970;
    public static final int bg_collage_shape_edit_mode_tab_selected = 2131230971;
    public static final int bg_collage_shape_effect_selected = 2131230973;
    public static final int bg_collage_shape_effect_unselected = 2131230974;
    public static final int collage_tab_canvas = 2131231140;
    public static final int collage_tab_photo = 2131231141;
    public static final int collage_tab_shape = 2131231142;
    public static final int collage_tab_sticker = 2131231143;
    public static final int collage_tab_text = 2131231144;
    public static final int ic_collage_check = 2131231344;
    /**
     * The six effect icon suffixes (blink, compress, dots, hollow, rotate, shake) are the same six
     * used by the collage_shape_effect_ strings.
     */
    public static final int ic_collage_effect_blink = 2131231346;
    public static final int ic_collage_effect_compress = 2131231347;
    public static final int ic_collage_effect_dots = 2131231348;
    public static final int ic_collage_effect_hollow = 2131231349;
    public static final int ic_collage_effect_rotate = 2131231350;
    public static final int ic_collage_effect_shake = 2131231351;
    public static final int ic_collage_lock = 2131231354;
    public static final int ic_collage_text_align_center = 2131231356;
    public static final int ic_collage_text_align_left = 2131231357;
    public static final int ic_collage_text_align_right = 2131231358;
}
