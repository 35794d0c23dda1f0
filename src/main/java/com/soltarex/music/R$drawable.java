/*
 * Holds int constants whose names group into crop-ratio, dot-close, confirm, sixteen numbered card
 * patterns, sixteen numbered control patterns, three vinyl, eight sticker and one transform-handle
 * entries. Each field is a static final int with a constant initializer, so Java inlines the value
 * into any class that reads it, and a changed value reaches those classes only after they are
 * recompiled. The class is final with no declared constructor, so it gets the default public one.
 */
package com.soltarex.music;

public final class R$drawable {
    /**
     * The seven crop_ratio values run from 2131231186 to 2131231192 in steps of one, in the
     * alphabetical order of their names.
     */
    public static final int crop_ratio_2_3 = 2131231186;
    public static final int crop_ratio_3_2 = 2131231187;
    public static final int crop_ratio_3_4 = 2131231188;
    public static final int crop_ratio_4_3 = 2131231189;
    public static final int crop_ratio_free = 2131231190;
    public static final int crop_ratio_original = 2131231191;
    public static final int crop_ratio_square = 2131231192;
    /**
     * Values are not contiguous across groups: ic_dot_close is 2131231365 while ic_music_confirm
     * is 2131231396.
     */
    public static final int ic_dot_close = 2131231365;
    public static final int ic_music_confirm = 2131231396;
    /**
     * The sixteen card values are consecutive, since 2131231398 + 15 = 2131231413 for card_16, and
     * controls_01 at 2131231414 follows directly; that spacing comes only from these literals.
     */
    public static final int ic_music_player_pattern_card_01 = 2131231398;
    public static final int ic_music_player_pattern_card_02 = 2131231399;
    public static final int ic_music_player_pattern_card_03 = 2131231400;
    public static final int ic_music_player_pattern_card_04 = 2131231401;
    public static final int ic_music_player_pattern_card_05 = 2131231402;
    public static final int ic_music_player_pattern_card_06 = 2131231403;
    public static final int ic_music_player_pattern_card_07 = 2131231404;
    public static final int ic_music_player_pattern_card_08 = 2131231405;
    public static final int ic_music_player_pattern_card_09 = 2131231406;
    public static final int ic_music_player_pattern_card_10 = 2131231407;
    public static final int ic_music_player_pattern_card_11 = 2131231408;
    public static final int ic_music_player_pattern_card_12 = 2131231409;
    public static final int ic_music_player_pattern_card_13 = 2131231410;
    public static final int ic_music_player_pattern_card_14 = 2131231411;
    public static final int ic_music_player_pattern_card_15 = 2131231412;
    public static final int ic_music_player_pattern_card_16 = 2131231413;
    public static final int ic_music_player_pattern_controls_01 = 2131231414;
    public static final int ic_music_player_pattern_controls_02 = 2131231415;
    public static final int ic_music_player_pattern_controls_03 = 2131231416;
    public static final int ic_music_player_pattern_controls_04 = 2131231417;
    public static final int ic_music_player_pattern_controls_05 = 2131231418;
    public static final int ic_music_player_pattern_controls_06 = 2131231419;
    public static final int ic_music_player_pattern_controls_07 = 2131231420;
    public static final int ic_music_player_pattern_controls_08 = 2131231421;
    public static final int ic_music_player_pattern_controls_09 = 2131231422;
    public static final int ic_music_player_pattern_controls_10 = 2131231423;
    public static final int ic_music_player_pattern_controls_11 = 2131231424;
    public static final int ic_music_player_pattern_controls_12 = 2131231425;
    public static final int ic_music_player_pattern_controls_13 = 2131231426;
    public static final int ic_music_player_pattern_controls_14 = 2131231427;
    public static final int ic_music_player_pattern_controls_15 = 2131231428;
    public static final int ic_music_player_pattern_controls_16 = 2131231429;
    /**
     * The vinyl, sticker and transform_handle values continue the same run from 2131231430 through
     * 2131231441, still ascending in name order.
     */
    public static final int ic_music_player_vinyl_1 = 2131231430;
    public static final int ic_music_player_vinyl_2 = 2131231431;
    public static final int ic_music_player_vinyl_3 = 2131231432;
    public static final int ic_music_sticker_1 = 2131231433;
    public static final int ic_music_sticker_2 = 2131231434;
    public static final int ic_music_sticker_3 = 2131231435;
    public static final int ic_music_sticker_4 = 2131231436;
    public static final int ic_music_sticker_5 = 2131231437;
    public static final int ic_music_sticker_6 = 2131231438;
    public static final int ic_music_sticker_7 = 2131231439;
    public static final int ic_music_sticker_8 = 2131231440;
    public static final int ic_music_transform_handle = 2131231441;
}
