/*
 * Applies one edit to the knit editor state on behalf of the view model, chosen by the mode given
 * at construction. Mode 0 calls updateMaterialBrush with a null brush, mode 1 duplicates the
 * selected material, mode 2 undoes and the default mode redoes a paint change, and mode 3 rerolls
 * through the bitmap key. invoke receives the current state and returns the new state or update
 * object; the undo and redo paths return null when nothing changes. Undo and redo share the paint
 * history stacks and two pairs of view-model lists, so each must stay the mirror of the other.
 */
package knit;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.album.repo.DispatchFunction;
import app.collage.stroke.HistoryStack;
import app.collage.stroke.StrokeLayer;
import app.dots.EditLayer;
import app.knit.KnitPlacedMaterial;
import app.knit.Ownership;
import app.knit2.KnitEditorState;
import app.knit2.KnitEditorStateUpdate;
import app.knit2.KnitEditorUpdater;
import app.knit2.OffsetCalculator;
import app.knit2.PaintHistorySync;
import app.paint.state.KnitPaintLayerChange;
import app.paint.state.PaintStateHolder;

import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KnitEditorFunction2 implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 takes the redo path.
     */
    public final int mode;
    public final KnitEditorViewModel viewModel;

    public KnitEditorFunction2(KnitEditorViewModel model, int i) {
        this.mode = i;
        this.viewModel = model;
    }
    @Override
    public final Object invoke(Object state) {
        int mode = this.mode;
        KnitEditorState result = null;
        KnitEditorViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                KnitEditorState state1 = (KnitEditorState) state;

                // The null second argument is the brush handed to updateMaterialBrush.
                return viewModel.revision.updateMaterialBrush(state1, null);
            case 1:
                // Duplicate the selected material under a new id
                KnitEditorState state2 = (KnitEditorState) state;

                KnitEditorUpdater updater = viewModel.revision;
                updater.getClass();
                String selectedMaterialId = state2.selectedMaterialId;
                if (selectedMaterialId != null) {
                    // Linear search for the first material whose id equals the selected id; if the
                    // loop runs out, candidate is null and the state comes back unchanged, wrapped
                    // with a null change.
                    Iterator iterator = ((Iterable) state2.materials).iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Intrinsics.areEqual(((KnitPlacedMaterial) candidate).id, selectedMaterialId));
                    KnitPlacedMaterial material = (KnitPlacedMaterial) candidate;
                    if (material == null) {
                        return new KnitEditorStateUpdate(state2, null);
                    }
                    OffsetCalculator calculator = OffsetCalculator.INSTANCE;
                    // version is post-incremented, so with a counter of 5 the copy gets id
                    // "material_5" and the counter becomes 6; ids from this branch stay distinct
                    // as long as nothing else lowers the counter.
                    String newId = "material_" + updater.version++;
                    calculator.getClass();
                    float centerX = material.centerXRatio;
                    float sizeRatio = material.sizeRatio;
                    // The copy gets the new id, both centre ratios passed through
                    // computeClampedOffset with the source's size ratio, zero for the two float
                    // arguments, and MANUAL ownership.
                    KnitPlacedMaterial copied = KnitPlacedMaterial.copy(
                            material,
                            newId,
                            OffsetCalculator.computeClampedOffset(centerX, sizeRatio),
                            OffsetCalculator.computeClampedOffset(material.centerYRatio, sizeRatio),
                            0.0F,
                            0.0F,
                            null,
                            Ownership.MANUAL,
                            false,
                            370
                    );
                    return KnitEditorUpdater.applyUpdate(state2, new DispatchFunction(copied, 22)::invoke);
                }
                // With no material selected, the same unchanged state is returned with a null
                // change.
                return new KnitEditorStateUpdate(state2, null);

            case 2:
                // Undo the last paint change
                KnitEditorState state3 = (KnitEditorState) state;

                PaintHistorySync sessionHolder = viewModel.sessionHolder;
                PaintStateHolder paintState = sessionHolder.paintHistory;
                paintState.getClass();
                // A null paint layer skips the history entirely, so undo neither pops nor
                // refreshes and invoke returns null.
                StrokeLayer paintLayer = state3.paintLayer;
                KnitPaintLayerChange change;
                if (paintLayer != null) {
                    // Only a non-empty undo stack is popped. Without an entry, the holder is
                    // refreshed with the current layer and null is returned.
                    ArrayDeque<List<EditLayer>> undo = paintState.undoStack.undoStack;
                    if (!undo.isEmpty()) {
                        // The current layer goes onto the redo stack before the pop, so a redo
                        // can return to it.
                        paintState.undoStack.push(paintState.undoStack.redoStack, kotlin.collections.CollectionsKt.listOf(paintLayer));
                        List<EditLayer> layers = undo.removeLast();
                        EditLayer topLayer;
                        if (layers != null) {
                            topLayer = kotlin.collections.CollectionsKt.firstOrNull(layers);
                        } else {
                            topLayer = null;
                        }
                        StrokeLayer strokeLayer;
                        // An element taken from the popped entry is used only if it is a
                        // StrokeLayer; the entry pushed before the first stroke holds null, so
                        // the restored paintLayer can be null.
                        if (topLayer instanceof StrokeLayer) {
                            strokeLayer = (StrokeLayer) topLayer;
                        } else {
                            strokeLayer = null;
                        }
                        paintState.refreshState(strokeLayer);
                        change = new KnitPaintLayerChange(strokeLayer);
                    } else {
                        paintState.refreshState(paintLayer);
                        change = null;
                    }
                } else {
                    change = null;
                }
                // Only paintLayer is replaced in the copy, and the copy is passed through
                // withPaintHistory before being returned. result stays null when nothing was
                // undone, which also skips the name and key moves below.
                result = change != null
                        ? sessionHolder.withPaintHistory(
                        KnitEditorState.copy(
                                state3,
                                null, null, null, null,
                                null, null, null, null,
                                0L, 0, 0, null, null,
                                change.paintLayer,
                                false, null, null, false,
                                false, null, 0, 0, 0,
                                false, false, null, null,
                                null, null, 0, null,
                                null,
                                -8193
                        )
                )
                        : null;
                // After an undo the last stroke's brush name and colour key move to the view
                // model's stacks (as a pair, when both lists are non-empty); redo moves them back.
                if (result != null && !viewModel.layerNames.isEmpty() && !viewModel.layerIds.isEmpty()) {
                    ((ArrayList) viewModel.undoStack).add(kotlin.collections.CollectionsKt.removeLast(viewModel.layerNames));
                    ((ArrayList) viewModel.redoStack).add(kotlin.collections.CollectionsKt.removeLast(viewModel.layerIds));
                }
                return result;

            case 3:
                KnitEditorState state4 = (KnitEditorState) state;

                // The state goes to bitmapKey.reroll and its result is returned as is.
                return viewModel.bitmapKey.reroll(state4);
            default:
                // Redo the last undone paint change
                KnitEditorState state5 = (KnitEditorState) state;

                PaintHistorySync sessionHolder2 = viewModel.sessionHolder;
                PaintStateHolder paintState2 = sessionHolder2.paintHistory;
                paintState2.getClass();
                // Unlike undo, redo goes on even with a null current layer; that null is wrapped
                // in the single-element list pushed onto the undo stack.
                StrokeLayer paintLayer2 = state5.paintLayer;
                List list = kotlin.collections.CollectionsKt.listOf(paintLayer2);
                HistoryStack history = paintState2.undoStack;
                ArrayDeque<List<EditLayer>> redo = history.redoStack;
                List<EditLayer> layers;
                if (redo.isEmpty()) {
                    layers = null;
                } else {
                    // The current layer is saved on the undo stack before the pop, mirroring undo.
                    // Example: after one undo from layer B back to A, the redo stack holds [B];
                    // redo pushes [A] onto undo and restores B.
                    history.push(history.undoStack, list);
                    layers = redo.removeLast();
                }
                KnitPaintLayerChange change2;
                // An empty redo stack refreshes the holder with the current layer and leaves
                // change2 null, so invoke returns null.
                if (layers == null) {
                    paintState2.refreshState(paintLayer2);
                    change2 = null;
                } else {
                    Object top = kotlin.collections.CollectionsKt.firstOrNull(layers);
                    StrokeLayer strokeLayer;
                    // As in undo, only a StrokeLayer at the head of the popped entry is restored;
                    // anything else restores a null paint layer.
                    if (top instanceof StrokeLayer) {
                        strokeLayer = (StrokeLayer) top;
                    } else {
                        strokeLayer = null;
                    }
                    paintState2.refreshState(strokeLayer);
                    change2 = new KnitPaintLayerChange(strokeLayer);
                }
                if (change2 != null) {
                    // Same single-field copy as in undo, with the redone layer as paintLayer.
                    result = sessionHolder2.withPaintHistory(KnitEditorState.copy(
                            state5,
                            null, null, null, null,
                            null, null, null, null,
                            0L, 0, 0, null, null,
                            change2.paintLayer,
                            false, null, null, false,
                            false, null, 0, 0, 0,
                            false, false, null, null,
                            null, null, 0, null,
                            null,
                            -8193
                    ));
                }
                if (result != null) {
                    ArrayList undoStack = viewModel.undoStack;
                    // Both source lists must be non-empty: if only one has an entry, neither
                    // moves, which keeps layerNames and layerIds the same length.
                    if (!undoStack.isEmpty()) {
                        ArrayList redoStack = viewModel.redoStack;
                        if (!redoStack.isEmpty()) {
                            viewModel.layerNames.add((String) kotlin.collections.CollectionsKt.removeLast(undoStack));
                            viewModel.layerIds.add((String) kotlin.collections.CollectionsKt.removeLast(redoStack));
                        }
                    }
                }
                return result;

        }
    }

}
