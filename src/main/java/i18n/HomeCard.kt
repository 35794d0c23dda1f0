package i18n

import com.soltarex.dooo0t.R

/** The texts of the home deck's cards. */
enum class HomeCard(override val platformKey: String, override val stringRes: Int) : LocalizedKey {
    EDITOR_TITLE("home.card.editor.title", R.string.home_card_editor_title),
    EDITOR_SUBTITLE("home.card.editor.subtitle", R.string.home_card_editor_subtitle),
    EDITOR_ACTION("home.card.editor.action", R.string.home_card_editor_action),
    BEDROOM_TITLE("home.card.bedroom.title", R.string.home_card_bedroom_title),
    BEDROOM_SUBTITLE("home.card.bedroom.subtitle", R.string.home_card_bedroom_subtitle),
    BEDROOM_ACTION("home.card.bedroom.action", R.string.home_card_bedroom_action),
    ASCII_TITLE("home.card.ascii.title", R.string.home_card_ascii_title),
    ASCII_SUBTITLE("home.card.ascii.subtitle", R.string.home_card_ascii_subtitle),
    ASCII_ACTION("home.card.ascii.action", R.string.home_card_ascii_action),
    MUSIC_TITLE("home.card.music.title", R.string.home_card_music_title),
    MUSIC_SUBTITLE("home.card.music.subtitle", R.string.home_card_music_subtitle),
    MUSIC_ACTION("home.card.music.action", R.string.home_card_music_action),
    COLLAGE_TITLE("home.card.collage.title", R.string.home_card_collage_title),
    COLLAGE_SUBTITLE("home.card.collage.subtitle", R.string.home_card_collage_subtitle),
    COLLAGE_ACTION("home.card.collage.action", R.string.home_card_collage_action);

    override val sdkKey: String get() = "i18_" + platformKey.replace('.', '_')
}
