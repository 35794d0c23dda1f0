/*
 * Runs no-argument editor actions on the activity: kind 0 invalidates the canvas view and
 * reapplies the view model's current UI state, and any other kind starts the export save.
 */
package app.collage.photoimport;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import collage.state.CollageEditorUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorRedrawAction implements Function0 {
    public final int dispatchKind;
    public final CollageEditorActivity activity;

    public EditorRedrawAction(CollageEditorActivity activity, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (dispatchKind) {
            case 0: {
                // Force a full canvas refresh.
                activity.binding.canvasView.invalidate();
                // Re-apply the current view-model state.
                CollageEditorViewModel vm = activity.viewModel;
                // Takes the state value current at call time, so intents already processed are
                // reflected in the redraw.
                CollageEditorUiState uiState = (CollageEditorUiState) vm.getUiState().getValue();
                activity.applyEditorState(uiState);
                return Unit.INSTANCE;
            }
            default:
                activity.triggerExportSave();
                return Unit.INSTANCE;
        }
    }
}
