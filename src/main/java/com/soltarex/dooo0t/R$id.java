/*
 * Declares int identifiers, one public static final field per name, grouped by prefix such as
 * btn_, et_, iv_, ll_, row_, slider_ and tv_. Each field is a constant variable with a literal
 * value, so code that reads it gets the number folded in at compile time and a change reaches only
 * recompiled callers; it can also serve as a switch case label. Values climb strictly from
 * 2131361982 to 2131363061, so no two names here share an ID and none collides with the drawable,
 * color, layout or string ranges in this package.
 */
package com.soltarex.dooo0t;

public final class R$id {
    /**
     * btn_ IDs run 2131361982 to 2131362010; btn_undo and btn_brush_undo are separate values,
     * 2131362007 and 2131361986, so each undo control is reached only through its own constant.
     */
    public static final int btn_agree = 2131361982;
    public static final int btn_back = 2131361983;
    public static final int btn_brush_undo = 2131361986;
    public static final int btn_cancel = 2131361987;
    public static final int btn_crop = 2131361991;
    public static final int btn_done = 2131361994;
    public static final int btn_download = 2131361995;
    public static final int btn_export = 2131361998;
    public static final int btn_eyedropper = 2131361999;
    public static final int btn_interval_dec = 2131362000;
    public static final int btn_interval_inc = 2131362001;
    public static final int btn_live_preview = 2131362003;
    public static final int btn_shuffle = 2131362006;
    public static final int btn_undo = 2131362007;
    public static final int btn_upload = 2131362009;
    public static final int btn_upload_image = 2131362010;
    public static final int canvas_view = 2131362020;
    public static final int card_source_thumbnail = 2131362024;
    public static final int color_picker_view = 2131362054;
    /**
     * Three swatch IDs, one solid and two stripe, are consecutive at 2131362055 to 2131362057 and
     * share their names with row_solid_color, row_stripe_color1 and row_stripe_color2 further
     * down.
     */
    public static final int color_swatch_solid = 2131362055;
    public static final int color_swatch_stripe1 = 2131362056;
    public static final int color_swatch_stripe2 = 2131362057;
    public static final int content_container = 2131362074;
    public static final int crop_view = 2131362086;
    public static final int et_brush_emoji = 2131362159;
    public static final int et_dot_char = 2131362160;
    public static final int et_hex_color = 2131362161;
    public static final int home_deck = 2131362258;
    public static final int iv_developer_avatar = 2131362315;
    public static final int iv_snowflakes = 2131362330;
    public static final int iv_source_thumbnail = 2131362331;
    public static final int iv_splash_placeholder = 2131362333;
    public static final int layout_bottom_sheet = 2131362348;
    public static final int layout_brush_emoji = 2131362349;
    public static final int layout_canvas_stage = 2131362350;
    public static final int layout_dot_char = 2131362352;
    public static final int layout_dot_count = 2131362353;
    public static final int layout_empty_state = 2131362355;
    public static final int layout_next_word = 2131362359;
    public static final int layout_sentence_mode = 2131362362;
    public static final int layout_stripes = 2131362363;
    public static final int layout_toolbar = 2131362364;
    public static final int ll_agreements = 2131362389;
    public static final int ll_author_note = 2131362390;
    public static final int ll_back = 2131362391;
    public static final int ll_developer = 2131362400;
    public static final int ll_language_switch = 2131362405;
    public static final int ll_privacy_agreement = 2131362413;
    public static final int ll_third_party = 2131362430;
    public static final int ll_user_agreement = 2131362433;
    /**
     * The four panel_ IDs share their middle names with layouts in R$layout, for example panel_dot
     * at 2131362606 and panel_dot_control at 2131558595; they are different constants in different
     * ranges, so one cannot stand in for the other.
     */
    public static final int panel_background = 2131362603;
    public static final int panel_dot = 2131362606;
    public static final int panel_layout = 2131362607;
    public static final int panel_live_photo = 2131362608;
    public static final int progress_export = 2131362651;
    public static final int progress_live = 2131362654;
    public static final int progress_rendering = 2131362655;
    /**
     * Most row_ IDs have a tv_..._value name with the same middle, such as row_shape and
     * tv_shape_value, but the match is by name only and is not always exact: beside
     * row_live_interval the tv_ name is tv_interval_value.
     */
    public static final int row_bg_photo = 2131362688;
    public static final int row_bg_source = 2131362689;
    public static final int row_brush_type = 2131362690;
    public static final int row_center_bg_aspect = 2131362691;
    public static final int row_distribution = 2131362692;
    public static final int row_live_interval = 2131362694;
    public static final int row_live_mode = 2131362695;
    public static final int row_live_progress = 2131362696;
    public static final int row_live_switch = 2131362697;
    public static final int row_original_live_switch = 2131362698;
    public static final int row_shape = 2131362699;
    public static final int row_solid_color = 2131362700;
    public static final int row_splice = 2131362701;
    public static final int row_stripe_color1 = 2131362702;
    public static final int row_stripe_color2 = 2131362703;
    public static final int scroll_panel_dot = 2131362726;
    /**
     * seek_brush_size pairs by name with tv_brush_size_value; the sliders below do the same for
     * dot count, dot size, dot variance and split ratio, while slider_stripe_width has no tv_ name
     * in this class.
     */
    public static final int seek_brush_size = 2131362744;
    public static final int sheet_content = 2131362773;
    public static final int slider_dot_count = 2131362783;
    public static final int slider_dot_size = 2131362784;
    public static final int slider_dot_variance = 2131362785;
    public static final int slider_split_ratio = 2131362786;
    public static final int slider_stripe_width = 2131362787;
    public static final int splash_container = 2131362808;
    public static final int tab_layout = 2131362847;
    public static final int toolbar = 2131362891;
    public static final int tv_author_note_title = 2131362916;
    public static final int tv_back = 2131362917;
    public static final int tv_bg_source_value = 2131362918;
    public static final int tv_brush_size_value = 2131362928;
    public static final int tv_brush_type_value = 2131362930;
    public static final int tv_center_bg_aspect_value = 2131362940;
    public static final int tv_developer_name = 2131362949;
    public static final int tv_developer_xhs_id = 2131362950;
    public static final int tv_direction_value = 2131362951;
    public static final int tv_distribution_value = 2131362952;
    public static final int tv_dot_count_value = 2131362953;
    public static final int tv_dot_size_value = 2131362954;
    public static final int tv_dot_variance_value = 2131362955;
    public static final int tv_follow_hint1 = 2131362966;
    public static final int tv_follow_hint2 = 2131362967;
    public static final int tv_interval_value = 2131362968;
    /**
     * tv_language_en and tv_language_zh are separate IDs two apart, 2131362970 and 2131362972,
     * with tv_language_label between them.
     */
    public static final int tv_language_en = 2131362970;
    public static final int tv_language_label = 2131362971;
    public static final int tv_language_zh = 2131362972;
    public static final int tv_live_mode_value = 2131362976;
    public static final int tv_live_progress = 2131362977;
    public static final int tv_live_switch_value = 2131362978;
    public static final int tv_next_word = 2131362986;
    public static final int tv_note_content1 = 2131362987;
    public static final int tv_note_content2 = 2131362988;
    public static final int tv_original_live_switch_value = 2131362989;
    public static final int tv_pick_photo = 2131363000;
    public static final int tv_privacy_agreement = 2131363002;
    public static final int tv_sentence_toggle = 2131363007;
    public static final int tv_shape_value = 2131363010;
    public static final int tv_split_ratio_value = 2131363012;
    public static final int tv_third_party = 2131363029;
    public static final int tv_title = 2131363031;
    public static final int tv_user_agreement = 2131363033;
    public static final int video_splash = 2131363061;
}
