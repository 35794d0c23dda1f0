package app.ui2

import com.soltarex.music.state.MusicState
import com.soltarex.music.state.MusicViewModel
import com.soltarex.music.state.Selection
import com.soltarex.music.state.copy

/** Kind 8 deletes the sticker with the given id and drops its selection. */
class ShapeEditAction(private val kind: Int, private val viewModel: MusicViewModel, private val id: String) : (MusicState) -> MusicState {
    override fun invoke(state: MusicState): MusicState {
        val selection = state.selection
        return state.copy(
            stickers = state.stickers.filter { it.stickerId != id },
            selection = if (selection is Selection.Sticker && selection.id == id) Selection.NoSelection.instance else selection,
        )
    }
}
