/*
 * Chooses among four updates by the $id$ integer. Ids 0 and 1 each copy a MusicState with
 * Selection.NoSelection, using different masks. Id 2 selects Player(0) only when hasPlayer is true
 * and otherwise returns the same state. Any other id treats its argument as a MusicStickerAsset
 * and returns that asset's index.
 */
package app.headphone;

import app.sticker.MusicStickerAsset;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import kotlin.jvm.functions.Function1;

public final class ModeUpdater implements Function1 {
    /**
     * A value outside 0 to 2, negative ones included, makes invoke expect a MusicStickerAsset
     * instead of a MusicState, and any other argument fails the cast.
     */
    public final int $id$;

    public ModeUpdater(int i) {
        this.$id$ = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id$) {
            case 0:
                MusicState musicState = (MusicState) obj;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(musicState, null, null, null, null, Selection.NoSelection.instance, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -17, 31743);
            case 1:
                MusicState musicState2 = (MusicState) obj;
                int defaultMode2 = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(musicState2, null, null, null, null, Selection.NoSelection.instance, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -2097, 32767);
            case 2:
                MusicState musicState3 = (MusicState) obj;
                int defaultMode3 = MusicViewModel.DEFAULT_MODE;
                // When no player is present, the input object itself is returned, not a copy.
                return musicState3.hasPlayer ? MusicState.copy(musicState3, null, null, null, null, new Selection.Player(0), false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -17, 32767) : musicState3;
            default:
                // Returns the int index boxed as an Integer, so this branch yields no state at
                // all.
                return ((MusicStickerAsset) obj).index;
        }
    }
}
