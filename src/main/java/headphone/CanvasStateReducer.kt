package headphone

import com.soltarex.music.state.MusicState
import com.soltarex.music.state.Selection
import com.soltarex.music.state.copy

/** Kind 0 closes the player style picker; kind 2 clears the canvas selection. */
class CanvasStateReducer(private val kind: Int) : (MusicState) -> MusicState {
    override fun invoke(state: MusicState): MusicState = when (kind) {
        0 -> state.copy(showPlayerStylePicker = false)
        else -> state.copy(selection = Selection.NoSelection.instance)
    }
}
