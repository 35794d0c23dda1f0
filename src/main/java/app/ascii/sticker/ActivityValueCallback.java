/*
 * Maps slider and picker values from the ASCII editor onto style updates of its view model, and
 * the constructor's kind picks the branch. Index pickers look up or pass on the chosen index and
 * then rebuild the panel. Percentage sliders divide their value by 100 before building the updater
 * and leave the panel as it is.
 */
package app.ascii.sticker;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;

import java.util.List;

import app.ascii.RenderPreset;
import app.album.repo.DispatchFunction;
import app.ui2.ValueStateReducer;
import kotlin.Unit;

public final class ActivityValueCallback implements Function1 {
    public final int kind;
    public final AsciiActivity activity;

    public ActivityValueCallback(AsciiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Any kind other than 0 to 3 picks a preset by index from AsciiActivity.charsetTypes.
            // An index outside the list makes List.get throw IndexOutOfBoundsException.
            default: {
                int selected = (Integer)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                RenderPreset preset = AsciiActivity.charsetTypes.get(selected);
                viewModel.updateStyle(new DispatchFunction(preset, 15));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
            case 1: {
                float percent = (Float)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                // Float division, so a slider value of 40 becomes 0.4 and 100 becomes 1.0. The
                // value is not clamped here.
                viewModel.updateStyle(new EditorStateUpdater((percent / 100), 0));
                return Unit.INSTANCE;
            }
            case 2: {
                int index = (Integer)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                // The raw index is passed on unchanged, without the list lookup the default branch
                // does.
                viewModel.updateStyle(new ValueStateReducer(index, 1));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
            case 3: {
                float percent = (Float)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                viewModel.updateStyle(new PresetStateUpdater((percent / 100), 0));
                return Unit.INSTANCE;
            }
            case 0: {
                float percent = (Float)value;
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                viewModel.updateStyle(new RenderStateUpdater((percent / 100), 0));
                return Unit.INSTANCE;
            }
        }
    }
}
