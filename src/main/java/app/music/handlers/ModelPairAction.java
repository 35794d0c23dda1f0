/*
 * Adapts two-argument callbacks from the music screen into MusicViewModel state updates, with the
 * kind passed to the constructor choosing the branch. Kind 0 takes an item key and a float and
 * submits an ItemUpdater. Any other kind takes a key and a point, clamps the point into the unit
 * square and submits a PanelUpdateFunction, which also needs the view model's AssetManager. Both
 * branches return Unit.
 */
package app.music.handlers;

import android.content.res.AssetManager;
import android.graphics.PointF;

import app.headphone.ItemUpdater;

import com.soltarex.collage.ui.panel.PanelUpdateFunction;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicViewModel;

public final class ModelPairAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MusicActivity activity;

    public ModelPairAction(MusicActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MusicActivity activity = this.activity;
        switch (kind) {
            case 0:
                String str = (String) obj;
                float floatValue = ((Float) obj2).floatValue();
                MusicViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                viewModel.updateState(new ItemUpdater(viewModel, str, floatValue));

                break;
            default:
                String str2 = (String) obj;
                PointF pointF = (PointF) obj2;
                MusicViewModel viewModel2 = activity.getViewModel();
                viewModel2.getClass();
                // Each coordinate is clamped to 0..1, so a point of (1.4, -0.2) becomes (1.0, 0.0)
                // and the update never receives a point outside the unit square.
                PointF pointF2 = new PointF(kotlin.ranges.RangesKt.coerceIn(pointF.x, 0.0f, 1.0f), kotlin.ranges.RangesKt.coerceIn(pointF.y, 0.0f, 1.0f));
                AssetManager assetManager = viewModel2.assetManager;
                // If the view model has no AssetManager, the point change is dropped without any
                // state update being submitted.
                if (assetManager != null) {
                    viewModel2.updateState(new PanelUpdateFunction(viewModel2, str2, assetManager, pointF2, 4));
                    break;
                }
                break;
        }

        return unit;
    }
}
