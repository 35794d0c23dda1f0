/*
 * A zero-argument callback for the knit editor with two behaviours. Kind 0 builds a
 * StaticImageImporter on the key "bedroom", tied to the activity's lifecycle scope. Any other kind
 * sends DeleteSelectedMaterial to the view model and returns Unit.
 */
package knit;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.knit2.EditorAction2;
import app.media2.StaticImageImporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KnitBedroomSupplier implements Function0 {
    public final int kind;
    public final KnitEditorActivity activity;

    public KnitBedroomSupplier(KnitEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        KnitEditorActivity activity = this.activity;

        if (kind != 0) {

            KnitEditorViewModel viewModel = activity.getViewModel();

            viewModel.handleIntent(EditorAction2.DeleteSelectedMaterial.INSTANCE);

            return Unit.INSTANCE;

        }

        // Import results go to a kind 1 KnitEditorCallback on the same activity.
        return new StaticImageImporter(activity, "bedroom", LifecycleOwnerKt.getLifecycleScope(activity), new KnitEditorCallback(activity, 1));
    }
}
