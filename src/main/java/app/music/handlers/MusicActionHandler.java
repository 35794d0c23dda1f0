/*
 * Dispatches two-argument callbacks from MusicActivity by the kind fixed at construction. Each
 * branch casts its two arguments to the types it expects, then either posts a task to the content
 * view or pushes a state change through the activity's MusicViewModel.updateState. Kind 0 ignores
 * its image size and only posts a TaskRunnable, 1 scales a sticker, 2 sends three updates in
 * order, and any other kind clamps a rotation. Every branch returns Unit.
 */
package app.music.handlers;

import android.content.res.AssetManager;

import app.album.repo.DispatchFunction;
import app.album.repo.NoOpCallback;
import app.headphone.MusicEntryScaler;
import app.headphone.HeadphonePiece;
import app.headphone.PlacementKind;
import app.headphone.TrackAdjuster;
import app.ui.task2.TaskRunnable;
import app.ui2.ShapeEditAction;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicViewModel;

/**
 * Two-argument callback for MusicActivity; {@code kind} selects the action.
 */
public final class MusicActionHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MusicActivity activity;

    public MusicActionHandler(MusicActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind is not range-checked: any value other than 0, 1 or 2 falls to the rotation branch
        // and must receive a String and a Float.
        switch (this.kind) {
            case 0:
                int imgW = ((Integer) p1).intValue();
                int imgH = ((Integer) p2).intValue();
                int i = MusicActivity.sessionId;
                // post queues the task on the content view's message queue, so it runs after this
                // callback has returned, not inside it.
                this.activity.getBinding().contentView.post(new TaskRunnable(this.activity, 20));
                return kotlin.Unit.INSTANCE;

            case 1:
                String stickerId1 = (String) p1;
                // Unboxing throws NullPointerException when p2 is null and ClassCastException when
                // it is not a Float.
                float scaleFactor = (Float) p2;
                int i1 = MusicActivity.sessionId;
                MusicViewModel vm = this.activity.getViewModel();
                vm.getClass();
                vm.updateState(new MusicEntryScaler(vm, stickerId1, scaleFactor));
                return kotlin.Unit.INSTANCE;

            case 2:
                String stickerId2 = (String) p1;
                HeadphonePiece piece = (HeadphonePiece) p2;
                int i2 = MusicActivity.sessionId;
                MusicViewModel vm2 = this.activity.getViewModel();
                vm2.getClass();
                // The three updates are applied in this order: the piece edit for the sticker id,
                // then NoOpCallback, then the dispatch carrying PlacementKind.HEADPHONES.
                vm2.updateState(new ShapeEditAction(piece, stickerId2, 9));
                this.activity.getViewModel().updateState(new NoOpCallback(19));
                MusicViewModel vm3 = this.activity.getViewModel();
                PlacementKind kind = PlacementKind.HEADPHONES;
                vm3.getClass();
                vm3.updateState(new DispatchFunction(kind, 25));
                return kotlin.Unit.INSTANCE;

            default:
                String stickerId3 = (String) p1;
                float rotation = (Float) p2;
                int i4 = MusicActivity.sessionId;
                MusicViewModel vm4 = this.activity.getViewModel();
                vm4.getClass();
                // Rotation is limited to the range -180 to 180 degrees; for example 270 becomes
                // 180, -200 becomes -180, and 45 passes through unchanged.
                float clampedRot = kotlin.ranges.RangesKt.coerceIn(rotation, -180.0f, 180.0f);
                AssetManager assetManager = vm4.assetManager;
                // Without an asset manager on the view model the rotation is dropped and no state
                // update is made.
                if (assetManager != null) {
                    vm4.updateState(new TrackAdjuster(vm4, stickerId3, assetManager, clampedRot, 0));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
