/*
 * Translates the editor's generic actions into view model intents. Back is context-sensitive and
 * closes the innermost open tool first; each other action maps one to one.
 */
package knit;

import app.editor.action.EditorAction;
import app.knit2.EditorAction2;
import app.knit2.EditorPanel;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import app.knit2.KnitEditorState;

import kotlin.NoWhenBranchMatchedException;

public final class KnitToolDispatch {
    public static void applyDefaultTool(KnitEditorActivity activity) {
        // The checks run in priority order on the activity's current draft, so only one intent is
        // sent per call. For example, a brush picker opened while in draw mode closes the picker
        // and keeps draw mode.
        KnitEditorState state = activity.draft;
        if (state.isBrushStylePickerOpen) {
            activity.getViewModel().handleIntent(EditorAction2.CloseBrushStylePicker.INSTANCE);
        } else if (state.isDrawMode) {
            activity.getViewModel().handleIntent(EditorAction2.ExitDrawMode.INSTANCE);
        } else if (state.activePanel == EditorPanel.EDIT_MATERIAL) {
            // From the material edit panel, Back returns to the material library instead of
            // leaving the editor.
            activity.getViewModel().handleIntent(new EditorAction2.SelectPanel(EditorPanel.MATERIAL_LIBRARY));
        } else {
            // Reached only when no picker, draw mode or edit panel is open.
            activity.getViewModel().handleIntent(EditorAction2.Back.INSTANCE);
        }
    }

    public static void dispatchTool(KnitEditorActivity activity, EditorAction action) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(action, EditorAction.Back.INSTANCE)) {
            applyDefaultTool(activity);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, EditorAction.PickImage.INSTANCE)) {
            activity.getViewModel().handleIntent(EditorAction2.PickImage.INSTANCE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, EditorAction.Export.INSTANCE)) {
            activity.getViewModel().handleIntent(EditorAction2.ClickExport.INSTANCE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, EditorAction.EnterDrawMode.INSTANCE)) {
            activity.getViewModel().handleIntent(EditorAction2.EnterDrawMode.INSTANCE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, EditorAction.ExitDrawMode.INSTANCE)) {
            activity.getViewModel().handleIntent(EditorAction2.ExitDrawMode.INSTANCE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, EditorAction.Undo.INSTANCE)) {
            activity.getViewModel().handleIntent(EditorAction2.UndoPaintStroke.INSTANCE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, EditorAction.Redo.INSTANCE)) {
            activity.getViewModel().handleIntent(EditorAction2.RedoPaintStroke.INSTANCE);
        } else {
            // Any action outside the seven handled ones throws, so a new EditorAction needs its
            // own branch here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
