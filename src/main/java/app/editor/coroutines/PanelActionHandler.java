/*
 * Translates the app-level pick-image and export actions into the view model's own pick-image and
 * click-export actions; any other app-level action is ignored. Matching uses equality against the
 * singleton instances, so a null action matches neither branch and does nothing.
 */
package app.editor.coroutines;

import com.soltarex.dooo0t.editor.DotEditorActivity;

import kotlin.jvm.internal.Intrinsics;

import dot.editor.state.EditorAction;

/**
 * Maps a top-level editor action onto the matching view model action.
 */
public final class PanelActionHandler {
    public static final void handlePanelAction(DotEditorActivity activity, app.editor.action.EditorAction action) {
        if (Intrinsics.areEqual(action, app.editor.action.EditorAction.PickImage.INSTANCE)) {
            activity.getViewModel().onAction(EditorAction.PickImage.INSTANCE);
        } else if (Intrinsics.areEqual(action, app.editor.action.EditorAction.Export.INSTANCE)) {
            activity.getViewModel().onAction(EditorAction.ClickExport.INSTANCE);
        }
    }
}
