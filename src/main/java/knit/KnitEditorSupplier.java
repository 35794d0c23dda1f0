/*
 * A zero-argument callback for the knit editor; kind picks what it returns. Kind 0 returns the
 * activity's KnitEditorViewModel. Kind 1 sends OpenSelectedMaterialEditPanel and returns Unit. Any
 * other kind returns whether the activity's draft currently holds a preview bitmap.
 */
package knit;

import androidx.lifecycle.ViewModelProvider;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.knit2.EditorAction2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KnitEditorSupplier implements Function0 {
    public final int kind;
    public final KnitEditorActivity activity;

    public KnitEditorSupplier(KnitEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        KnitEditorActivity activity = this.activity;

        if (kind != 0) {

            if (kind != 1) {

                // The result is boxed as a Boolean because Function0 returns an Object.
                return Boolean.valueOf(activity.draft.previewBitmap != null);

            }

            KnitEditorViewModel viewModel = activity.getViewModel();

            EditorAction2.OpenSelectedMaterialEditPanel openSelectedMaterialEditPanel = EditorAction2.OpenSelectedMaterialEditPanel.INSTANCE;

            viewModel.handleIntent(openSelectedMaterialEditPanel);

            return Unit.INSTANCE;

        }

        // ViewModelProvider returns the same view model instance for the activity across calls, so
        // every caller shares one editor state.
        return (KnitEditorViewModel) new ViewModelProvider(activity).get(KnitEditorViewModel.class);
    }
}
