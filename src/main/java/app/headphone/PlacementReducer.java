/*
 * Puts the player into a fresh placement in two steps. The first copy selects the player and
 * stores the given pose and offset, with a transform centered at (0.5, 0.5) built from radius.
 * MusicViewModel.addGrabPoint is then given that new state, and its result is passed where the
 * other reducers in this package pass the cable, along with a true flag. The two copies must run
 * in this order because the grab point is computed from the state the first copy produced.
 */
package app.headphone;

import android.graphics.PointF;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

public final class PlacementReducer implements Function1 {
    public final float radius;
    public final ActionItem pose;
    public final float offset;
    public final MusicViewModel viewModel;

    public PlacementReducer(float radius, ActionItem pose, float offset, MusicViewModel viewModel) {
        this.radius = radius;
        this.pose = pose;
        this.offset = offset;
        this.viewModel = viewModel;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        MusicState updateState2 = (MusicState) obj;
        int mode = MusicViewModel.DEFAULT_MODE;
        // Selection becomes Selection.Player(0). The transform is built new rather than copied, so
        // any earlier player position is discarded.
        MusicState updateState = MusicState.copy(updateState2, null, null, null, null, new Selection.Player(0), true, this.pose, new MusicStickerTransform(new PointF(0.5f, 0.5f), this.radius, 0.0f, 8), 0.0f, this.offset, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -3825, 32767);
        MusicViewModel musicViewModel = this.viewModel;
        // getClass() throws NullPointerException when viewModel is null, before the grab point is
        // computed.
        musicViewModel.getClass();
        return MusicState.copy(updateState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, MusicViewModel.addGrabPoint(updateState), null, 0, true, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, Integer.MAX_VALUE, 32763);
    }
}
