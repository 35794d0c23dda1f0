package app.ui2

import com.soltarex.music.state.MusicState
import com.soltarex.music.state.copy

/** Kind 4 puts text (the clipboard's) into the link-import sheet's field. */
class TextStateAction(private val text: String, private val kind: Int) : (MusicState) -> MusicState {
    override fun invoke(state: MusicState): MusicState = state.copy(importInputText = text)
}
