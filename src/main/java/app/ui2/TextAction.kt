package app.ui2

import com.soltarex.music.state.MusicState
import com.soltarex.music.state.copy

/** Kind 5 sets the album name of the song card. */
class TextAction(private val text: String, private val kind: Int) : (MusicState) -> MusicState {
    override fun invoke(state: MusicState): MusicState = state.copy(albumName = text)
}
