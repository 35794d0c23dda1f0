package app.collage.photoimport;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import collage.state.EditorIntent;
import collage.state.CollageEditorUiState;
import com.soltarex.collage.ui.panel.CollageBorderPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reports whether no border panel is shown or it is in crop mode;
 * the other kinds run activity and view-model actions.
 */
public final class EditorStateCheck implements Function0 {
    public final int dispatchKind;
    public final CollageEditorActivity activity;

    public EditorStateCheck(CollageEditorActivity activity, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.activity = activity;
    }

    /**
     * Kind 0 returns a Boolean while the other kinds return Unit, so callers of kind 0 must read
     * the result as a Boolean.
     */
    @Override
    public Object invoke() {
        switch (dispatchKind) {
            case 0: {
                CollageBorderPanel borderPanel = activity.panels.borderPanel;
                // A missing border panel counts as true, just like crop mode.
                return borderPanel == null
                        || borderPanel.mode == CollageBorderPanel.CropBorderMode.CROP;
            }
            case 1:
                activity.closeActivePanel();
                return Unit.INSTANCE;
            default: {
                CollageEditorViewModel vm = activity.viewModel;
                // A pending canvas edit is committed (DismissPanel); with none pending, the call
                // does nothing.
                if (((CollageEditorUiState) vm.getUiState().getValue()).canvasEditEnterSnapshot != null) {
                    vm.dispatch(EditorIntent.DismissPanel.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
