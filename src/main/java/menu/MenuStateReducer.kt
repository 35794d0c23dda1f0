package menu

import com.soltarex.music.state.MusicState
import com.soltarex.music.state.copy

/** Kind 13 leaves the sticker edit panel. */
class MenuStateReducer(private val kind: Int) : (MusicState) -> MusicState {
    override fun invoke(state: MusicState): MusicState = state.copy(showStickerEditPanel = false)
}
