/*
 * Performs reset actions for the editor activity: kind 0 dispatches a selection with a null
 * element id, and any other kind empties the canvas view's live preview frames before resetting
 * the activity's panels.
 */
package app.collage.photoimport;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import com.soltarex.collage.databinding.ActivityCollageEditorBinding;
import collage.state.EditorIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Kind 0 clears the element selection; otherwise live previews are cleared
 * and the panels are reset.
 */
public final class EditorResetAction implements Function0 {
    public final int dispatchKind;
    public final CollageEditorActivity activity;

    public EditorResetAction(CollageEditorActivity activity, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (dispatchKind) {
            case 0: {
                CollageEditorViewModel vm = activity.viewModel;
                // The null id passed here is the value a selection reducer such as
                // IntentStateMapper kind 0 copies into the document.
                vm.dispatch(new EditorIntent.SelectElement(null));
                return Unit.INSTANCE;
            }
            default: {
                ActivityCollageEditorBinding b = activity.binding;
                // An empty map removes all live preview frames, including those set by
                // EditorEventHandler's last kind.
                b.canvasView.setLivePreviewFrames(kotlin.collections.MapsKt.emptyMap());
                activity.resetPanels();
                return Unit.INSTANCE;
            }
        }
    }
}
