package com.soltarex.music;

/**
 * Holds int constants for named text entries grouped by prefix: confirm, cutout, headphones,
 * import, live, player and crop, song, sticker, subject, toolbar and upload. Every field is a
 * static final int with a constant initializer, so Java copies the value into each class that
 * reads it, and only recompiling those classes picks up a changed value. Values ascend in the
 * alphabetical order of the names, with gaps where no name is declared.
 */
public final class R$string {
    public static final int music_confirm = 2131952987;
    public static final int music_cutout_loading = 2131952988;
    public static final int music_cutout_remove = 2131952989;
    /**
     * After music_cutout_remove at 2131952989, the numbering jumps by four to music_headphones_add
     * at 2131952993.
     */
    public static final int music_headphones_add = 2131952993;
    public static final int music_headphones_angle = 2131952994;
    public static final int music_headphones_bend = 2131952995;
    public static final int music_headphones_cable = 2131952996;
    /**
     * The four cable choices, both, left, none and right, take the consecutive values 2131952997
     * to 2131953000.
     */
    public static final int music_headphones_cable_both = 2131952997;
    public static final int music_headphones_cable_left = 2131952998;
    public static final int music_headphones_cable_none = 2131952999;
    public static final int music_headphones_cable_right = 2131953000;
    public static final int music_headphones_color = 2131953001;
    public static final int music_headphones_depth = 2131953002;
    public static final int music_headphones_empty_hint = 2131953003;
    public static final int music_headphones_empty_title = 2131953004;
    public static final int music_headphones_over_ear = 2131953005;
    public static final int music_headphones_picker_title = 2131953006;
    public static final int music_headphones_select = 2131953007;
    public static final int music_headphones_size = 2131953008;
    public static final int music_headphones_split = 2131953009;
    public static final int music_headphones_tab_cable = 2131953010;
    public static final int music_headphones_tab_headphones = 2131953011;
    public static final int music_headphones_thickness = 2131953012;
    public static final int music_import_banner_detected = 2131953013;
    public static final int music_import_banner_use = 2131953014;
    public static final int music_import_cancel = 2131953015;
    public static final int music_import_confirm = 2131953016;
    /**
     * music_import_invalid_link is 2131953017 and the next field, music_import_sheet_hint, is
     * 2131953019, so no field here holds 2131953018.
     */
    public static final int music_import_invalid_link = 2131953017;
    public static final int music_import_sheet_hint = 2131953019;
    public static final int music_import_sheet_placeholder = 2131953020;
    public static final int music_import_sheet_title = 2131953021;
    public static final int music_import_toast_failed = 2131953022;
    public static final int music_import_toast_success = 2131953023;
    public static final int music_import_toast_unsupported = 2131953024;
    public static final int music_live_export_failed = 2131953025;
    public static final int music_live_export_success = 2131953026;
    public static final int music_live_hint = 2131953027;
    public static final int music_live_player_animation = 2131953028;
    public static final int music_live_sticker_animation = 2131953029;
    public static final int music_live_toggle = 2131953030;
    public static final int music_no_image_hint = 2131953031;
    public static final int music_player_angle = 2131953032;
    /**
     * The seven crop strings, 2131953033 to 2131953039, pair by name with the seven crop_ratio
     * constants in R$drawable (ratio2x3 with crop_ratio_2_3 and so on), but no code here links the
     * two sets.
     */
    public static final int music_player_crop_free = 2131953033;
    public static final int music_player_crop_original = 2131953034;
    public static final int music_player_crop_ratio2x3 = 2131953035;
    public static final int music_player_crop_ratio3x2 = 2131953036;
    public static final int music_player_crop_ratio3x4 = 2131953037;
    public static final int music_player_crop_ratio4x3 = 2131953038;
    public static final int music_player_crop_square = 2131953039;
    /**
     * music_player_opacity at 2131953041 follows music_player_crop_square at 2131953039, skipping
     * one value.
     */
    public static final int music_player_opacity = 2131953041;
    public static final int music_player_picker_title = 2131953042;
    public static final int music_player_select = 2131953043;
    public static final int music_player_size = 2131953044;
    public static final int music_player_title = 2131953045;
    public static final int music_player_upload = 2131953046;
    public static final int music_save_failed = 2131953047;
    /**
     * The song entries run consecutively from 2131953048 to 2131953057 in alphabetical order, so
     * music_song_title_label comes last.
     */
    public static final int music_song_album = 2131953048;
    public static final int music_song_artist = 2131953049;
    public static final int music_song_color = 2131953050;
    public static final int music_song_cover = 2131953051;
    public static final int music_song_disabled_hint = 2131953052;
    public static final int music_song_font_size = 2131953053;
    public static final int music_song_line_spacing = 2131953054;
    public static final int music_song_lyrics = 2131953055;
    public static final int music_song_lyrics_placeholder = 2131953056;
    public static final int music_song_title_label = 2131953057;
    public static final int music_sticker_add = 2131953058;
    public static final int music_sticker_color = 2131953059;
    /**
     * The combo and single note entries sit among the other sticker names because the ordering is
     * purely alphabetical: combo_note comes before count, and single_note comes after randomize.
     */
    public static final int music_sticker_combo_note = 2131953060;
    public static final int music_sticker_combo_notes_color = 2131953061;
    public static final int music_sticker_combo_reset_color = 2131953062;
    public static final int music_sticker_count = 2131953063;
    public static final int music_sticker_edit_title = 2131953064;
    public static final int music_sticker_picker_title = 2131953065;
    public static final int music_sticker_random_layout = 2131953066;
    public static final int music_sticker_randomize = 2131953067;
    public static final int music_sticker_single_note = 2131953068;
    public static final int music_sticker_size = 2131953069;
    public static final int music_sticker_title = 2131953070;
    public static final int music_subject_cutout = 2131953071;
    /**
     * music_toolbar_replace_image at 2131953078 follows music_subject_cutout at 2131953071,
     * leaving six values unassigned.
     */
    public static final int music_toolbar_replace_image = 2131953078;
    public static final int music_upload_prompt = 2131953079;
}
