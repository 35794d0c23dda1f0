/*
 * Keeps bounded undo and redo histories of edit-layer lists, each capped at ten snapshots.
 */
package app.collage.stroke;

import app.dots.EditLayer;

import java.util.List;

import kotlin.collections.ArrayDeque;
public final class HistoryStack {
    public final ArrayDeque<List<EditLayer>> undoStack;
    public final ArrayDeque<List<EditLayer>> redoStack;
    public final int maxSize;

    public HistoryStack() {
        maxSize = 10;
        undoStack = new ArrayDeque<>();
        redoStack = new ArrayDeque<>();
    }

    /**
     * Once the stack holds maxSize entries the oldest one is dropped first. The item is stored as
     * a fresh list, so later changes to the caller's list do not alter the saved entry.
     */
    public final void push(ArrayDeque<List<EditLayer>> stack, List<? extends EditLayer> item) {
        if (stack.size() >= maxSize) {
            stack.removeFirst();
        }
        stack.addLast(kotlin.collections.CollectionsKt.toList((Iterable) item));
    }
}
