/*
 * Turns a MusicState into a copy with new player transform numbers and a new bend, using the two
 * floats fixed at construction. It changes the state only when hasPlayer is true.
 */
package app.headphone;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import kotlin.jvm.functions.Function1;

public final class BendUpdater implements Function1 {
    public final float bend;
    public final float sizeRatio;

    /**
     * The parameters come in the order sizeRatio, bend, which is the reverse of the field
     * declarations, so check the order at each call site.
     */
    public BendUpdater(float sizeRatio, float bend) {
        this.sizeRatio = sizeRatio;
        this.bend = bend;
    }

    @Override
    public final Object invoke(Object obj) {
        MusicState it = (MusicState) obj;
        int defaultMode = MusicViewModel.DEFAULT_MODE;
        // Without a player, the same input object is returned rather than a copy.
        return it.hasPlayer ? MusicState.copy(it, null, null, null, null, null, false, null, MusicStickerTransform.copyWith(it.playerTransform, null, this.sizeRatio, 0.0f, 13), 0.0f, this.bend, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -641, 32767) : it;
    }
}
