/*
 * Places a fixed point into the cable state of a MusicState, in one of three ways chosen by the
 * kind given at construction. Kind 0 runs the point through pushAwayFromCable and stores the
 * result as fixedJoint. Kind 1 stores the point as the cable end. Any other kind stores the raw
 * point as fixedJoint and also sets a CableEndpoint(JointType.END) selection.
 */
package app.headphone;

import android.graphics.PointF;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import kotlin.jvm.functions.Function1;

public final class CablePointUpdater implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, or anything else, which falls to the default.
     */
    public final int kind;
    public final PointF point;

    public CablePointUpdater(PointF point, int kind) {
        this.kind = kind;
        this.point = point;
    }

    @Override
    public final Object invoke(Object obj) {
        PointF pointF;
        switch (this.kind) {
            case 0:
                MusicState musicState = (MusicState) obj;
                int defaultMode = MusicViewModel.DEFAULT_MODE;
                // pushAwayFromCable is called on the current cable, so the point is measured
                // against that cable's own leftStart and rightStart.
                MusicCableState musicCableState = musicState.cable;
                PointF pointF2 = this.point;
                // Cable mask 2039 clears only bit 8, so only fixedJoint takes the pushed point.
                // Seed, bend, thickness and every other cable field keep their values.
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, MusicCableState.copyWith(musicCableState, null, null, null, musicCableState.pushAwayFromCable(pointF2), null, null, null, null, 0.0f, 0.0f, 2039), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, Integer.MAX_VALUE, 32767);
            case 1:
                pointF = this.point;
                MusicState musicState2 = (MusicState) obj;
                int defaultMode2 = MusicViewModel.DEFAULT_MODE;
                // Cable mask 2043 clears only bit 4, so the point becomes the cable end and
                // nothing else in the cable changes.
                return MusicState.copy(musicState2, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, MusicCableState.copyWith(musicState2.cable, null, null, pointF, null, null, null, null, null, 0.0f, 0.0f, 2043), null, 0, true, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, Integer.MAX_VALUE, 32763);
            default:
                pointF = this.point;
                MusicState musicState3 = (MusicState) obj;
                int defaultMode3 = MusicViewModel.DEFAULT_MODE;
                // This uses the same cable mask as kind 0, but the point is stored unmodified,
                // with no push away from the starts.
                return MusicState.copy(musicState3, null, null, null, null, new Selection.CableEndpoint(JointType.END), false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, MusicCableState.copyWith(musicState3.cable, null, null, null, pointF, null, null, null, null, 0.0f, 0.0f, 2039), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2147483631, 32767);
        }
    }
}
