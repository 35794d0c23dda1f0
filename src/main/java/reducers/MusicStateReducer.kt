package reducers

import app.headphone.MusicPanelKind
import com.soltarex.music.state.MusicState
import com.soltarex.music.state.Selection
import com.soltarex.music.state.copy

/** Text edits of the music state: kind 4 selects the sticker with that id for editing, others set the artist. */
class MusicStateReducer(private val text: String, private val kind: Int) : (MusicState) -> MusicState {
    override fun invoke(state: MusicState): MusicState = when (kind) {
        4 -> state.copy(selectedTab = MusicPanelKind.STICKER, selection = Selection.Sticker(text), showStickerEditPanel = true)
        else -> state.copy(artistName = text)
    }
}
