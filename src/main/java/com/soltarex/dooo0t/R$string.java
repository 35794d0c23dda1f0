/*
 * Maps string resource names to int IDs, one public static final field each, grouped by prefix:
 * ascii_, dot_, home_, i18_ and knit_. No field holds text; the text for the active locale comes
 * from resolving the ID through the platform's resource lookup. Each field is a constant variable,
 * so readers get the literal folded in at compile time and only recompiled callers see a change.
 * Throughout this class the values rise with the character order of the names, from 2131951658 to
 * 2131952828, so no two names share an ID.
 */
package com.soltarex.dooo0t;

public final class R$string {
    /**
     * Twelve charset names at consecutive values 2131951658 to 2131951669, with custom sitting
     * among them in alphabetical position rather than first or last.
     */
    public static final int ascii_charset_block = 2131951658;
    public static final int ascii_charset_braille = 2131951659;
    public static final int ascii_charset_classic = 2131951660;
    public static final int ascii_charset_cross = 2131951661;
    public static final int ascii_charset_custom = 2131951662;
    public static final int ascii_charset_detail = 2131951663;
    public static final int ascii_charset_dot = 2131951664;
    public static final int ascii_charset_doubledot = 2131951665;
    public static final int ascii_charset_geometric = 2131951666;
    public static final int ascii_charset_heart = 2131951667;
    public static final int ascii_charset_minimal = 2131951668;
    public static final int ascii_charset_star = 2131951669;
    public static final int ascii_download_image = 2131951672;
    /**
     * Library strings cover two tab pairs, community and material, and three filter tabs, all,
     * mine and preset; create and use share their suffixes with the bg_ascii_library button
     * drawables.
     */
    public static final int ascii_library_community_tab = 2131951677;
    public static final int ascii_library_create = 2131951678;
    public static final int ascii_library_empty = 2131951679;
    public static final int ascii_library_material_tab = 2131951680;
    public static final int ascii_library_tab_all = 2131951681;
    public static final int ascii_library_tab_mine = 2131951682;
    public static final int ascii_library_tab_preset = 2131951683;
    public static final int ascii_library_use = 2131951684;
    /**
     * Twenty sticker titles at 2131951692 to 2131951711; rose and rose_alt, and star and star_alt,
     * are distinct IDs with separate text.
     */
    public static final int ascii_sticker_title_bow = 2131951692;
    public static final int ascii_sticker_title_butterfly_wings = 2131951693;
    public static final int ascii_sticker_title_clover = 2131951694;
    public static final int ascii_sticker_title_emergency_exit = 2131951695;
    public static final int ascii_sticker_title_feather_wings = 2131951696;
    public static final int ascii_sticker_title_floral_frame = 2131951697;
    public static final int ascii_sticker_title_flower_window = 2131951698;
    public static final int ascii_sticker_title_frame = 2131951699;
    public static final int ascii_sticker_title_hearts = 2131951700;
    public static final int ascii_sticker_title_hibiscus = 2131951701;
    public static final int ascii_sticker_title_ironwork = 2131951702;
    public static final int ascii_sticker_title_love = 2131951703;
    public static final int ascii_sticker_title_music_notes = 2131951704;
    public static final int ascii_sticker_title_rose = 2131951705;
    public static final int ascii_sticker_title_rose_alt = 2131951706;
    public static final int ascii_sticker_title_small_wings = 2131951707;
    public static final int ascii_sticker_title_sparkles = 2131951708;
    public static final int ascii_sticker_title_star = 2131951709;
    public static final int ascii_sticker_title_star_alt = 2131951710;
    public static final int ascii_sticker_title_star_swirl = 2131951711;
    /**
     * Same name as R$color.ascii_title, different value: 2131951712 here against 2131099690 there,
     * so the class qualifier decides which resource is read.
     */
    public static final int ascii_title = 2131951712;
    public static final int dot_back = 2131951990;
    public static final int dot_bg_photo = 2131951991;
    public static final int dot_bg_solid = 2131951992;
    public static final int dot_bg_stripes = 2131951993;
    public static final int dot_btn_live_preview = 2131952000;
    /**
     * Six aspect names whose values follow the character order of the names, which puts 16_9
     * (2131952004) ahead of 1_1 (2131952005) because the digit 6 sorts before the underscore;
     * background_original and original are two separate entries.
     */
    public static final int dot_center_bg_aspect_16_9 = 2131952004;
    public static final int dot_center_bg_aspect_1_1 = 2131952005;
    public static final int dot_center_bg_aspect_3_2 = 2131952006;
    public static final int dot_center_bg_aspect_4_5 = 2131952007;
    public static final int dot_center_bg_aspect_background_original = 2131952008;
    public static final int dot_center_bg_aspect_original = 2131952009;
    /**
     * Five direction names, bottom_top, center, left_right, right_left and top_bottom, at
     * consecutive values 2131952012 to 2131952016.
     */
    public static final int dot_dir_bottom_top = 2131952012;
    public static final int dot_dir_center = 2131952013;
    public static final int dot_dir_left_right = 2131952014;
    public static final int dot_dir_right_left = 2131952015;
    public static final int dot_dir_top_bottom = 2131952016;
    /**
     * Three distribution names: manual_paired, manual_unpaired and random.
     */
    public static final int dot_dist_manual_paired = 2131952017;
    public static final int dot_dist_manual_unpaired = 2131952018;
    public static final int dot_dist_random = 2131952019;
    /**
     * Export messages come as separate failed and success strings for the still and live cases,
     * plus a live not_support message, five IDs in all.
     */
    public static final int dot_export_failed = 2131952026;
    public static final int dot_export_live_failed = 2131952027;
    public static final int dot_export_live_not_support = 2131952028;
    public static final int dot_export_live_success = 2131952030;
    public static final int dot_export_success = 2131952031;
    public static final int dot_image_load_failed = 2131952037;
    /**
     * The _fmt suffix appears on two names here, interval and progress; the arguments each takes
     * are fixed by the string text, not by anything in this class.
     */
    public static final int dot_live_interval_fmt = 2131952060;
    public static final int dot_live_mode_flash_size = 2131952061;
    public static final int dot_live_mode_random_position = 2131952062;
    public static final int dot_live_mode_sentence = 2131952063;
    public static final int dot_live_mode_sequential = 2131952064;
    public static final int dot_live_off = 2131952065;
    public static final int dot_live_on = 2131952066;
    public static final int dot_live_photo_parse_failed = 2131952068;
    public static final int dot_live_playing = 2131952069;
    public static final int dot_live_preview_loading = 2131952070;
    public static final int dot_live_progress_fmt = 2131952072;
    /**
     * Four storage prompt strings, go, message, skip and title, at consecutive values 2131952073
     * to 2131952076.
     */
    public static final int dot_manage_storage_go = 2131952073;
    public static final int dot_manage_storage_message = 2131952074;
    public static final int dot_manage_storage_skip = 2131952075;
    public static final int dot_manage_storage_title = 2131952076;
    /**
     * The dot_more_ strings share their middle names with ll_ and tv_ IDs in R$id, for example
     * dot_more_user_agreement with tv_user_agreement, though nothing here binds the pairs.
     */
    public static final int dot_more_author_note_title = 2131952078;
    public static final int dot_more_developer_title = 2131952080;
    public static final int dot_more_developer_xhs_id = 2131952081;
    public static final int dot_more_follow_hint1 = 2131952082;
    public static final int dot_more_follow_hint2 = 2131952083;
    public static final int dot_more_language_label = 2131952085;
    public static final int dot_more_note_content1 = 2131952087;
    public static final int dot_more_note_content2 = 2131952088;
    public static final int dot_more_privacy_agreement = 2131952089;
    public static final int dot_more_third_party_list = 2131952090;
    public static final int dot_more_user_agreement = 2131952091;
    public static final int dot_no_image_hint = 2131952092;
    /**
     * Sentence mode has on and off labels plus a prompt set of cancel, confirm, hint and
     * placeholder, alongside a separate all_done message.
     */
    public static final int dot_sentence_all_done = 2131952093;
    public static final int dot_sentence_mode = 2131952094;
    public static final int dot_sentence_off = 2131952096;
    public static final int dot_sentence_on = 2131952097;
    public static final int dot_sentence_prompt_cancel = 2131952098;
    public static final int dot_sentence_prompt_confirm = 2131952099;
    public static final int dot_sentence_prompt_hint = 2131952100;
    public static final int dot_sentence_prompt_placeholder = 2131952101;
    /**
     * Seven shape names at 2131952102 to 2131952108, with number and snowflake among them.
     */
    public static final int dot_shape_char = 2131952102;
    public static final int dot_shape_circle = 2131952103;
    public static final int dot_shape_drop = 2131952104;
    public static final int dot_shape_number = 2131952105;
    public static final int dot_shape_snowflake = 2131952106;
    public static final int dot_shape_square = 2131952107;
    public static final int dot_shape_star = 2131952108;
    public static final int dot_share_title = 2131952109;
    public static final int dot_storage_permission_denied = 2131952110;
    /**
     * Four tab names, background, dots, layout and live, whose middles match the four panel_ IDs
     * in R$id by name.
     */
    public static final int dot_tab_background = 2131952111;
    public static final int dot_tab_dots = 2131952112;
    public static final int dot_tab_layout = 2131952113;
    public static final int dot_tab_live = 2131952114;
    public static final int dot_upload_image_short = 2131952116;
    /**
     * Five home cards, ascii, bedroom, collage, editor and music, each with an action, subtitle
     * and title string at three consecutive values, for example ascii at 2131952152 to 2131952154;
     * the same five names appear in home_card drawables and home_halo colors.
     */
    public static final int home_card_ascii_action = 2131952152;
    public static final int home_card_ascii_subtitle = 2131952153;
    public static final int home_card_ascii_title = 2131952154;
    public static final int home_card_bedroom_action = 2131952155;
    public static final int home_card_bedroom_subtitle = 2131952156;
    public static final int home_card_bedroom_title = 2131952157;
    public static final int home_card_collage_action = 2131952158;
    public static final int home_card_collage_subtitle = 2131952159;
    public static final int home_card_collage_title = 2131952160;
    public static final int home_card_editor_action = 2131952161;
    public static final int home_card_editor_subtitle = 2131952162;
    public static final int home_card_editor_title = 2131952163;
    public static final int home_card_music_action = 2131952164;
    public static final int home_card_music_subtitle = 2131952165;
    public static final int home_card_music_title = 2131952166;
    /**
     * One emoji string per home card name, consecutive at 2131952167 to 2131952171.
     */
    public static final int home_emoji_ascii = 2131952167;
    public static final int home_emoji_bedroom = 2131952168;
    public static final int home_emoji_collage = 2131952169;
    public static final int home_emoji_editor = 2131952170;
    public static final int home_emoji_music = 2131952171;
    public static final int home_logo_text = 2131952173;
    /**
     * The i18_ strings come in three groups, common, jar and nav, with jar further split into
     * compose, editsave, group, panel, replaceimage and toast names, all inside 2131952307 to
     * 2131952663.
     */
    public static final int i18_common_cancel = 2131952307;
    public static final int i18_jar_compose_asciifontsize = 2131952393;
    public static final int i18_jar_compose_asciiopacity = 2131952394;
    public static final int i18_jar_compose_asciipreset = 2131952395;
    public static final int i18_jar_compose_asciispacing = 2131952396;
    public static final int i18_jar_compose_color = 2131952397;
    public static final int i18_jar_compose_edittitle = 2131952400;
    public static final int i18_jar_compose_emptymaterial = 2131952401;
    public static final int i18_jar_compose_entereditor = 2131952402;
    public static final int i18_jar_compose_filter = 2131952403;
    public static final int i18_jar_compose_filterascii = 2131952404;
    public static final int i18_jar_compose_filteredittitle = 2131952405;
    public static final int i18_jar_compose_filtervintage = 2131952406;
    public static final int i18_jar_compose_layer_background = 2131952407;
    public static final int i18_jar_compose_layer_sticker = 2131952408;
    public static final int i18_jar_compose_layers = 2131952410;
    public static final int i18_jar_compose_materiallibrary = 2131952411;
    public static final int i18_jar_compose_mine = 2131952412;
    public static final int i18_jar_compose_reedit = 2131952417;
    public static final int i18_jar_compose_size = 2131952418;
    public static final int i18_jar_compose_uploadbackground = 2131952419;
    /**
     * Four vintage adjustment labels, blur radius, brightness, contrast and saturation, at
     * 2131952420 to 2131952423.
     */
    public static final int i18_jar_compose_vintageblurradius = 2131952420;
    public static final int i18_jar_compose_vintagebrightness = 2131952421;
    public static final int i18_jar_compose_vintagecontrast = 2131952422;
    public static final int i18_jar_compose_vintagesaturation = 2131952423;
    public static final int i18_jar_editsave_createmessage = 2131952428;
    public static final int i18_jar_editsave_saveasset = 2131952437;
    public static final int i18_jar_editsave_title = 2131952438;
    public static final int i18_jar_group_background = 2131952439;
    public static final int i18_jar_group_characterattributes = 2131952440;
    public static final int i18_jar_group_characterstyle = 2131952442;
    public static final int i18_jar_group_effects = 2131952444;
    public static final int i18_jar_panel_asciicolor = 2131952462;
    public static final int i18_jar_panel_backgroundcolor = 2131952463;
    public static final int i18_jar_panel_backgroundswitch = 2131952464;
    public static final int i18_jar_panel_boldeffect = 2131952465;
    public static final int i18_jar_panel_brightness = 2131952466;
    public static final int i18_jar_panel_characters = 2131952468;
    public static final int i18_jar_panel_charactersize = 2131952469;
    public static final int i18_jar_panel_characterspacing = 2131952470;
    public static final int i18_jar_panel_contrast = 2131952473;
    public static final int i18_jar_panel_customcharacters = 2131952475;
    public static final int i18_jar_panel_glowbrightness = 2131952476;
    public static final int i18_jar_panel_glowcolor = 2131952477;
    public static final int i18_jar_panel_gloweffect = 2131952478;
    public static final int i18_jar_panel_invert = 2131952479;
    public static final int i18_jar_panel_sourcecolors = 2131952483;
    public static final int i18_jar_panel_sourceopacity = 2131952485;
    public static final int i18_jar_panel_starlighteffect = 2131952486;
    public static final int i18_jar_panel_starlightrandomize = 2131952487;
    public static final int i18_jar_panel_starlightsize = 2131952488;
    public static final int i18_jar_replaceimage = 2131952490;
    public static final int i18_jar_toast_saved = 2131952494;
    public static final int i18_jar_toast_savefailed = 2131952495;
    /**
     * The i18_nav_ set has back, download and replacephoto at 2131952660, 2131952661 and
     * 2131952663.
     */
    public static final int i18_nav_back = 2131952660;
    public static final int i18_nav_download = 2131952661;
    public static final int i18_nav_replacephoto = 2131952663;
    /**
     * The knit_ strings run from 2131952714 to 2131952828 and cover actions, brush categories,
     * stamp categories, drawing, materials, panels, random layout and templates.
     */
    public static final int knit_action_duplicate_short = 2131952714;
    public static final int knit_action_edit = 2131952715;
    public static final int knit_brush_category_basic = 2131952725;
    public static final int knit_brush_category_lace = 2131952726;
    public static final int knit_brush_category_pattern = 2131952727;
    public static final int knit_brush_style_content_description = 2131952734;
    public static final int knit_brush_style_title = 2131952735;
    /**
     * Eleven category names: ten match the ten stamp families in R$drawable by name, and recent
     * has no drawable family.
     */
    public static final int knit_category_animal = 2131952738;
    public static final int knit_category_embroidery = 2131952739;
    public static final int knit_category_empty_hint = 2131952740;
    public static final int knit_category_fabric_button = 2131952741;
    public static final int knit_category_food = 2131952742;
    public static final int knit_category_gem = 2131952743;
    public static final int knit_category_note = 2131952744;
    public static final int knit_category_ocean = 2131952745;
    public static final int knit_category_patchwork = 2131952746;
    public static final int knit_category_real_button = 2131952747;
    public static final int knit_category_recent = 2131952748;
    public static final int knit_category_star = 2131952749;
    public static final int knit_draw_panel_title = 2131952754;
    public static final int knit_draw_style = 2131952755;
    public static final int knit_draw_style_choose = 2131952756;
    public static final int knit_draw_thickness = 2131952757;
    public static final int knit_draw_uniformity = 2131952760;
    /**
     * Ten material names, one per stamp family, each ending in _stamp.
     */
    public static final int knit_material_animal_stamp = 2131952773;
    public static final int knit_material_embroidery_stamp = 2131952775;
    public static final int knit_material_fabric_button_stamp = 2131952776;
    public static final int knit_material_food_stamp = 2131952777;
    public static final int knit_material_gem_stamp = 2131952778;
    public static final int knit_material_note_stamp = 2131952779;
    public static final int knit_material_ocean_stamp = 2131952780;
    public static final int knit_material_patchwork_stamp = 2131952781;
    public static final int knit_material_real_button_stamp = 2131952782;
    public static final int knit_material_star_stamp = 2131952783;
    /**
     * Each of three panels, adjust, material and template, has a plain name and a _selected
     * variant at the next value, for example knit_panel_adjust 2131952785 and
     * knit_panel_adjust_selected 2131952786.
     */
    public static final int knit_panel_adjust = 2131952785;
    public static final int knit_panel_adjust_selected = 2131952786;
    public static final int knit_panel_edit_material = 2131952787;
    public static final int knit_panel_material = 2131952788;
    public static final int knit_panel_material_selected = 2131952789;
    public static final int knit_panel_template = 2131952790;
    public static final int knit_panel_template_selected = 2131952791;
    /**
     * Four confirm strings for the random layout: cancel, message, ok and title.
     */
    public static final int knit_random_layout_confirm_cancel = 2131952792;
    public static final int knit_random_layout_confirm_message = 2131952793;
    public static final int knit_random_layout_confirm_ok = 2131952794;
    public static final int knit_random_layout_confirm_title = 2131952795;
    public static final int knit_template_adjust_count = 2131952798;
    public static final int knit_template_adjust_size = 2131952799;
    public static final int knit_template_basic_scatter = 2131952800;
    /**
     * Border strings cover four styles, knit, lace, thread_button and white, plus the style, title
     * and width labels.
     */
    public static final int knit_template_border_knit = 2131952801;
    public static final int knit_template_border_lace = 2131952802;
    public static final int knit_template_border_style = 2131952803;
    public static final int knit_template_border_thread_button = 2131952804;
    public static final int knit_template_border_title = 2131952805;
    public static final int knit_template_border_white = 2131952806;
    public static final int knit_template_border_width = 2131952807;
    /**
     * Effect names cover classic, corner, floating, frame and sparkle, plus a title label.
     */
    public static final int knit_template_effect_classic = 2131952810;
    public static final int knit_template_effect_corner = 2131952811;
    public static final int knit_template_effect_floating = 2131952812;
    public static final int knit_template_effect_frame = 2131952813;
    public static final int knit_template_effect_sparkle = 2131952814;
    public static final int knit_template_effect_title = 2131952815;
    public static final int knit_template_food_scatter = 2131952816;
    public static final int knit_template_layout_crop = 2131952817;
    public static final int knit_template_layout_fabric_background = 2131952818;
    public static final int knit_template_layout_template = 2131952819;
    public static final int knit_template_picker_arrow = 2131952820;
    public static final int knit_template_picker_layout = 2131952821;
    public static final int knit_template_picker_menu_arrow = 2131952822;
    /**
     * Two placeholders, one and two, then random, random_again and random_layout at consecutive
     * values.
     */
    public static final int knit_template_placeholder_one = 2131952823;
    public static final int knit_template_placeholder_two = 2131952824;
    public static final int knit_template_random = 2131952825;
    public static final int knit_template_random_again = 2131952826;
    public static final int knit_template_random_layout = 2131952827;
    public static final int knit_toolbar_replace_image = 2131952828;
}
