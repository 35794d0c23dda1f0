/*
 * A one-argument state transform over KnitEditorState; kind picks which edit is applied. Kind 0
 * updates the selected material through MaterialUpdates and IdFunction. Kind 1 opens the material
 * library panel. Kind 2 regenerates the state through the view model's template generator. Any
 * other kind undoes one paint step through the session's PaintStateController. Kinds 0 and 1
 * return a KnitEditorStateUpdate that may carry a message string id. Kind 2 returns a plain state.
 * The undo branch returns a synced state, or null when nothing was undone.
 */
package knit;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import app.common.IdFunction;
import app.knit2.EditorPanel;
import app.knit2.KnitEditorState;
import app.knit2.KnitEditorStateUpdate;
import app.knit2.MaterialUpdates;
import app.knit2.SessionHolder;
import app.paint.history.PaintHistory;
import app.paint.history.PaintSnapshot;
import app.paint.model.PaintOperation;
import app.paint.state.PaintStateController;
import app.paint.state.UndoResult;
import app.util.ListHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;

public final class KnitEditorFunction implements Function1 {
    public final int kind;
    public final KnitEditorViewModel model;

    public KnitEditorFunction(KnitEditorViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        int kind = this.kind;
        KnitEditorViewModel model = this.model;

        if (kind != 0) {

            if (kind != 1) {

                if (kind != 2) {

                    // 从撤销栈恢复上一个快照
                    KnitEditorState state2 = (KnitEditorState) state;

                    KnitEditorState result = null;

                    SessionHolder sessionHolder = model.sessionHolder;

                    PaintStateController controller = sessionHolder.paintController;

                    PaintSnapshot snapshot = state2.paintSnapshot;

                    // The current snapshot is wrapped as a one-element list, the entry shape the
                    // history stacks hold, so it can go on the redo stack.
                    List entries = ListHelpers.listOf(snapshot);

                    PaintHistory history = controller.history;

                    ArrayDeque<List<PaintOperation>> undoStack = history.undoStack;

                    List<PaintOperation> lastEntries;

                    // The redo push happens only when there is something to undo, so an empty undo
                    // stack leaves the redo stack unchanged.
                    if (undoStack.isEmpty()) {
                        lastEntries = null;
                    } else {
                        history.push(history.redoStack, entries);
                        lastEntries = undoStack.removeLast();
                    }

                    UndoResult undoResult;

                    if (lastEntries == null) {
                        // With nothing to undo, the controller is reset to the current snapshot
                        // and undoResult stays null, so the method returns null.
                        controller.restore(snapshot);
                        undoResult = null;
                    } else {
                        // Only the first operation of the popped entry is read. If it is not a
                        // PaintSnapshot, the controller is restored with null and the state gets a
                        // null snapshot.
                        Object last = kotlin.collections.CollectionsKt.firstOrNull(lastEntries);
                        PaintSnapshot restored;
                        if (last instanceof PaintSnapshot) {
                            restored = (PaintSnapshot) last;
                        } else {
                            restored = null;
                        }
                        controller.restore(restored);
                        undoResult = new UndoResult(restored);
                    }

                    if (undoResult != null) {
                        // The state copy takes the restored snapshot and is passed through
                        // syncState before it is returned.
                        result = sessionHolder.syncState(KnitEditorState.copy(state2, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, undoResult.snapshot, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -8193));
                    }

                    if (result != null) {
                        ArrayList currentStrokes = model.currentStrokes;
                        // The stroke and mark redo stacks are pushed only together, when both
                        // current lists are non-empty and the undo produced a state.
                        if (!currentStrokes.isEmpty()) {
                            ArrayList currentMarks = model.currentMarks;
                            if (!currentMarks.isEmpty()) {
                                model.strokeRedoStack.add(th.r_2.r0(currentStrokes));
                                model.markRedoStack.add(th.r_2.r0(currentMarks));
                            }
                        }
                    }

                    return result;

                }

                KnitEditorState state4 = (KnitEditorState) state;

                // The template generator rebuilds the state first; the copy then applies one fixed
                // field value on top of the result.
                return KnitEditorState.copy(model.bitmapKey.regenerate(state4), null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -262145);

            }

            KnitEditorState state3 = (KnitEditorState) state;

            // Without a preview bitmap, the state is returned unchanged with the no-image hint.
            // Otherwise the state is passed through the helper, switched to the material library
            // panel, given one flag set to true, and returned with no message.
            return state3.previewBitmap == null ? new KnitEditorStateUpdate(state3, Integer.valueOf(R.string.dot_no_image_hint)) : new KnitEditorStateUpdate(KnitEditorState.copy(sh.m_2.y(state3), null, null, EditorPanel.MATERIAL_LIBRARY, null, null, null, null, null, 0L, 0, 0, null, null, null, true, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -151557), null);

        }

        KnitEditorState state5 = (KnitEditorState) state;

        String selectedMaterialId = state5.selectedMaterialId;

        // With no selected material there is nothing to update, so the state is returned as is
        // with no message.
        return selectedMaterialId == null ? new KnitEditorStateUpdate(state5, null) : MaterialUpdates.update(state5, new IdFunction(selectedMaterialId, 3));
    }
}
