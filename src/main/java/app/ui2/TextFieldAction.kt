package app.ui2

import com.soltarex.music.state.MusicState
import com.soltarex.music.state.copy

/** Kind 5 keeps the text typed in the link import sheet. */
class TextFieldAction(private val text: String, private val kind: Int) : (MusicState) -> MusicState {
    override fun invoke(state: MusicState): MusicState = state.copy(importInputText = text)
}
