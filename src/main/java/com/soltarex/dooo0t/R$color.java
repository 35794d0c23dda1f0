/*
 * Holds int constants that name color resources by ID; no field holds a color itself, so code must
 * resolve an ID through the platform's resource lookup to get the actual color. Each field is
 * public static final with a literal initializer, which makes it a constant variable: any class
 * that reads it gets the number folded in at compile time, so a changed value reaches only callers
 * that are recompiled. Values rise strictly from 2131099686 to 2131099954 and do not overlap the
 * ranges of the other R$ classes in this package.
 */
package com.soltarex.dooo0t;

public final class R$color {
    public static final int ascii_body = 2131099686;
    public static final int ascii_sticker_preview_dark = 2131099688;
    public static final int ascii_surface = 2131099689;
    /**
     * Shares its name with R$string.ascii_title but has a different value, 2131099690 against
     * 2131951712; the two live in separate classes, so the class qualifier decides which one is
     * meant.
     */
    public static final int ascii_title = 2131099690;
    public static final int dot_more_title_text = 2131099872;
    public static final int editor_dialog_cancel_bg = 2131099878;
    public static final int editor_dialog_confirm_bg = 2131099879;
    public static final int editor_dialog_confirm_text = 2131099880;
    public static final int editor_dialog_scrim = 2131099881;
    public static final int editor_dialog_title = 2131099882;
    public static final int editor_glass_stroke = 2131099883;
    public static final int editor_glass_surface = 2131099884;
    public static final int home_footer_text_primary = 2131099899;
    public static final int home_halo_ascii = 2131099901;
    public static final int home_halo_bedroom = 2131099902;
    public static final int home_halo_collage = 2131099903;
    public static final int home_halo_editor = 2131099904;
    public static final int home_halo_music = 2131099905;
    public static final int home_logo_d = 2131099907;
    public static final int home_logo_o1 = 2131099908;
    public static final int home_logo_o2 = 2131099909;
    public static final int home_logo_o3 = 2131099910;
    public static final int home_logo_t = 2131099911;
    public static final int home_logo_zero = 2131099912;
    public static final int home_palette_ascii = 2131099913;
    public static final int home_palette_ascii_soft = 2131099914;
    public static final int home_palette_bedroom = 2131099915;
    public static final int home_palette_bedroom_soft = 2131099916;
    public static final int home_palette_collage = 2131099917;
    public static final int home_palette_collage_soft = 2131099918;
    public static final int home_palette_editor = 2131099919;
    public static final int home_palette_editor_soft = 2131099920;
    public static final int home_palette_music = 2131099921;
    public static final int home_white = 2131099924;
    public static final int knit_body = 2131099926;
    public static final int knit_fill_soft = 2131099932;
    /**
     * Eight knit_palette entries run 2131099937 through 2131099944 in alphabetical order of their
     * suffix, so the order reflects the names rather than any hue sequence; refer to each by its
     * field, not by an offset from knit_palette_blue.
     */
    public static final int knit_palette_blue = 2131099937;
    public static final int knit_palette_coral = 2131099938;
    public static final int knit_palette_cyan = 2131099939;
    public static final int knit_palette_lavender = 2131099940;
    public static final int knit_palette_pink = 2131099941;
    public static final int knit_palette_purple = 2131099942;
    public static final int knit_palette_sky = 2131099943;
    public static final int knit_palette_yellow = 2131099944;
    public static final int knit_primary = 2131099945;
    public static final int knit_separator = 2131099946;
    public static final int knit_separator_strong = 2131099947;
    public static final int knit_surface = 2131099950;
    public static final int knit_surface_card = 2131099952;
    public static final int knit_surface_card_lace = 2131099953;
    public static final int knit_title = 2131099954;
}
