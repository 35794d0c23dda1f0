/*
 * Supplies values on demand for the ASCII editor, and the kind chosen at construction decides what
 * each invoke call returns. It returns the title string, a new export flow, a new overlay holder,
 * or Unit after a state change followed by a panel rebuild. The export flow and the overlay holder
 * are built fresh on every call rather than reused.
 */
package app.ascii.sticker;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;

import java.util.List;

import app.callback.SwitchFunction1;
import export.ExportSpec;
import export.EncodeStrategy;
import export.StaticExportFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActivityFactory implements Function0 {
    public final int kind;
    public final AsciiActivity activity;

    public ActivityFactory(AsciiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            default: {
                List list = AsciiActivity.charsetTypes;
                String titleText = activity.getString(R.string.ascii_title);
                return titleText;
            }
            case 1: {
                List list = AsciiActivity.charsetTypes;
                ExportSpec exportSpec = new ExportSpec("ascii", EncodeStrategy.PNG_LOSSLESS);
                // The export flow gets two more of these helpers. ActivityFactory kind 3 falls to
                // the default branch, so it yields the title string. ActivityVisibilityCallback
                // kind 4 falls to its default branch, which shows or hides the loading view.
                return new StaticExportFlow(
                        activity, exportSpec, activity.permissionLauncher,
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        new ActivityFactory(this.activity, 3),
                        new ActivityVisibilityCallback(this.activity, 4));
            }
            case 2: {
                List list = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = activity.getViewModel();
                viewModel.updateState(new SwitchFunction1(7));
                activity.rebuildPanel();
                return Unit.INSTANCE;
            }
            case 0: {
                List list = AsciiActivity.charsetTypes;
                return new ComposeOverlayHolder(activity);
            }
        }
    }
}
