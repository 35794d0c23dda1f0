/*
 * A zero-argument callback for the knit editor; kind picks what it does. Kind 0 builds a
 * StaticExportFlow for the activity. Kind 1 sends DuplicateSelectedMaterial to the view model and
 * returns Unit. Any other kind returns the share-title string. The flow built for kind 0 is given
 * a kind 2 instance of this class as one of its suppliers, so it can ask for that title.
 */
package knit;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.knit2.EditorAction2;

import export.StaticExportFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KnitActivitySupplier implements Function0 {
    public final int kind;
    public final KnitEditorActivity activity;

    public KnitActivitySupplier(KnitEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        KnitEditorActivity activity = this.activity;

        if (kind != 0) {

            if (kind != 1) {

                return activity.getString(R.string.dot_share_title);

            }

            KnitEditorViewModel viewModel = activity.getViewModel();

            viewModel.handleIntent(EditorAction2.DuplicateSelectedMaterial.INSTANCE);

            return Unit.INSTANCE;

        }

        // The flow gets the default style, the activity's permission launcher, its lifecycle
        // scope, and a kind 0 KnitEditorCallback.
        return new StaticExportFlow(activity, KnitEditorDefaults.defaultStyle, activity.permissionLauncher, LifecycleOwnerKt.getLifecycleScope(activity), new KnitActivitySupplier(activity, 2), new KnitEditorCallback(activity, 0));
    }
}
