/*
 * Applies a value from an ASCII editor control to the activity. One branch shows or hides the
 * loading view. The others send updaters to the view model's updateState and rebuild the panel
 * after the toggle and index changes. The kind given to the constructor fixes the branch for the
 * object's lifetime.
 */
package app.ascii.sticker;

import function.Function1;

import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;
import com.soltarex.dooo0t.databinding.ActivityAsciiEditorBinding;

import java.util.List;

import app.ui2.ValueStateReducer;
import kotlin.Unit;

public final class ActivityVisibilityCallback implements Function1 {
    public final int kind;
    public final AsciiActivity activity;

    public ActivityVisibilityCallback(AsciiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ActivityAsciiEditorBinding binding;
        switch(this.kind) {
            // Kinds outside 0 to 3 land here. 8 and 0 are View.GONE and View.VISIBLE, so a hidden
            // loading view also gives up its layout space.
            default: {
                boolean visible = (Boolean)value;
                binding = this.activity.binding;
                byte visibility;
                if (!visible) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }

                binding.loadingView.setVisibility(visibility);
                return Unit.INSTANCE;
            }
            case 1: {
                float zoom = (Float)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                // Slider 0..100 mapped onto 0.5..2.1
                float clampedZoom = kotlin.ranges.RangesKt.coerceIn((int)zoom, 0, 100) / 100f;
                float newZoom = 0.5f + (clampedZoom * 1.6f);
                viewModel.updateState(new PresetStateUpdater(newZoom, 1));
                return Unit.INSTANCE;
            }
            case 2: {
                boolean invert = (Boolean)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                viewModel.updateState(new BooleanStateUpdater(invert, 0));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
            case 3: {
                float threshold = (Float)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                // A threshold of 25 is sent as 0.25. The value is not clamped, and no panel
                // rebuild follows.
                viewModel.updateState(new RenderStateUpdater((threshold / 100), 2));
                return Unit.INSTANCE;
            }
            case 0: {
                int index = (Integer)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                viewModel.updateState(new ValueStateReducer(index, 2));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
        }
    }
}
