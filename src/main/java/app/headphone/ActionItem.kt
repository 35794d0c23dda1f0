package app.headphone

import com.soltarex.music2.R

/**
 * Player styles of the music editor: the card drawn on the photo. Template cards are drawn from
 * MusicCardTemplateSpec/MusicCardLayout, pattern cards from a pattern and a controls drawable,
 * vinyl from a PNG, the other players from an SVG under assets/player.
 */
enum class ActionItem(
    val displayName: String,
    val category: MusicCategory,
    val assetType: HeadphoneSkin,
    val aspectRatio: Float,
    val patternTintHex: String? = null,
    val patternProgressShadowHex: String? = null,
) {
    COMPACT_WIDE_LIGHT("浅色播放器", MusicCategory.SKEUOMORPHIC, HeadphoneSkin.SvgSkin("compact_wide_light.svg"), 2.5f),
    COMPACT_WIDE_DARK("深色播放器", MusicCategory.SKEUOMORPHIC, HeadphoneSkin.SvgSkin("compact_wide_dark.svg"), 2.5f),
    APPLE_CARD_WIDE("宽卡片", MusicCategory.APPLE_MUSIC, HeadphoneSkin.NoneSkin.INSTANCE, 2.4916666f),
    APPLE_CARD_LARGE("大卡片", MusicCategory.APPLE_MUSIC, HeadphoneSkin.NoneSkin.INSTANCE, 0.7725f),
    PATTERN_CARD_01("图案 1", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_01, R.drawable.ic_music_player_pattern_controls_01), 1.25f, "#E5484D", "#5A1B1E"),
    PATTERN_CARD_02("图案 2", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_02, R.drawable.ic_music_player_pattern_controls_02), 1.25f, "#F76B15", "#5C2A08"),
    PATTERN_CARD_03("图案 3", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_03, R.drawable.ic_music_player_pattern_controls_03), 1.25f, "#FFC53D", "#5E4814"),
    PATTERN_CARD_04("图案 4", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_04, R.drawable.ic_music_player_pattern_controls_04), 1.25f, "#46A758", "#1A3E21"),
    PATTERN_CARD_05("图案 5", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_05, R.drawable.ic_music_player_pattern_controls_05), 1.25f, "#12A594", "#073D37"),
    PATTERN_CARD_06("图案 6", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_06, R.drawable.ic_music_player_pattern_controls_06), 1.25f, "#0090FF", "#00355E"),
    PATTERN_CARD_07("图案 7", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_07, R.drawable.ic_music_player_pattern_controls_07), 1.25f, "#3E63DD", "#172552"),
    PATTERN_CARD_08("图案 8", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_08, R.drawable.ic_music_player_pattern_controls_08), 1.25f, "#8E4EC6", "#351D4A"),
    PATTERN_CARD_09("图案 9", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_09, R.drawable.ic_music_player_pattern_controls_09), 1.25f, "#D6409F", "#50183B"),
    PATTERN_CARD_10("图案 10", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_10, R.drawable.ic_music_player_pattern_controls_10), 1.25f, "#AD7F58", "#402F21"),
    PATTERN_CARD_11("图案 11", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_11, R.drawable.ic_music_player_pattern_controls_11), 1.25f, "#8D8D86", "#353532"),
    PATTERN_CARD_12("图案 12", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_12, R.drawable.ic_music_player_pattern_controls_12), 1.25f, "#E54666", "#551A26"),
    PATTERN_CARD_13("图案 13", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_13, R.drawable.ic_music_player_pattern_controls_13), 1.25f, "#29A383", "#0F3D31"),
    PATTERN_CARD_14("图案 14", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_14, R.drawable.ic_music_player_pattern_controls_14), 1.25f, "#7C66DC", "#2E2652"),
    PATTERN_CARD_15("图案 15", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_15, R.drawable.ic_music_player_pattern_controls_15), 1.25f, "#FF8DCC", "#5F344C"),
    PATTERN_CARD_16("图案 16", MusicCategory.PATTERN_CARD, HeadphoneSkin.PatternCard(R.drawable.ic_music_player_pattern_card_16, R.drawable.ic_music_player_pattern_controls_16), 1.25f, "#1C2024", "#0A0C0D"),
    VINYL_1("黑胶 1", MusicCategory.FILM, HeadphoneSkin.PngSkin(R.drawable.ic_music_player_vinyl_1), 1f),
    VINYL_2("黑胶 2", MusicCategory.FILM, HeadphoneSkin.PngSkin(R.drawable.ic_music_player_vinyl_2), 1f),
    VINYL_3("黑胶 3", MusicCategory.FILM, HeadphoneSkin.PngSkin(R.drawable.ic_music_player_vinyl_3), 1f);

    val isPatternCard: Boolean get() = assetType is HeadphoneSkin.PatternCard

    val isVinyl: Boolean get() = name.startsWith("VINYL")

    val isAppleCardTemplate: Boolean get() = this == APPLE_CARD_WIDE || this == APPLE_CARD_LARGE

    /** Player width range of the size slider, in px at density 1. */
    val scaleWidthRange: ClosedFloatingPointRange<Float> get() = 100f..600f
}
