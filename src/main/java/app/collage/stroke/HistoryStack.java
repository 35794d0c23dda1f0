package app.collage.stroke;

import app.dots.EditLayer;

import java.util.List;

import th.k;
public final class HistoryStack {
    public final k<List<EditLayer>> undoStack;
    public final k<List<EditLayer>> redoStack;
    public final int maxSize;

    public HistoryStack() {
        maxSize = 10;
        undoStack = new k<>();
        redoStack = new k<>();
    }

    /**
     * When the stack already holds maxSize (10) entries, the oldest is dropped before the new one
     * is appended, so it never exceeds 10.
     */
    public final void push(k<List<EditLayer>> stack, List<? extends EditLayer> item) {
        if (stack.size() >= maxSize) {
            stack.removeFirst();
        }
        stack.addLast(kotlin.collections.CollectionsKt.toList((Iterable) item));
    }
}
