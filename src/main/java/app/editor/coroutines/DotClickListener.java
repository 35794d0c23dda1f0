/*
 * Turns a button click into an editor request picked by the action code given at construction.
 * Code 0 sends a pick-image action to the view model only while the current UI state holds no
 * image source, and every other code routes an export request through PanelActionHandler.
 */
package app.editor.coroutines;

import android.view.View;

import com.soltarex.dooo0t.editor.DotEditorActivity;

import dot.editor.state.DotEditorUiState;
import dot.editor.state.EditorAction;

/**
 * Click handler for the editor buttons.
 *
 * <p>Action 0 asks for an image while none is loaded; any other action starts the export.</p>
 */
public final class DotClickListener implements View.OnClickListener {
    public final DotEditorActivity activity;
    public final int action;

    public DotClickListener(DotEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DotEditorActivity a = activity;
        switch (action) {
            case 0:
                // The latest UI state snapshot is read on each click, so once an image is loaded
                // further clicks with code 0 do nothing.
                if (((DotEditorUiState) a.getViewModel().getUiState().getValue()).dotState.imageSource == null) {
                    a.getViewModel().onAction(EditorAction.PickImage.INSTANCE);
                }
                break;
            default:
                PanelActionHandler.handlePanelAction(a, app.editor.action.EditorAction.Export.INSTANCE);
                break;
        }
    }
}
