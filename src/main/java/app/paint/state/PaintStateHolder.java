/*
 * Keeps a HistoryStack and two flags derived from its undo and redo lists.
 */
package app.paint.state;

import app.collage.stroke.HistoryStack;
import app.collage.stroke.StrokeLayer;

/**
 * Tracks whether undo and redo are currently available.
 */

public final class PaintStateHolder {

    public final HistoryStack undoStack = new HistoryStack();
    public boolean canUndo;
    public boolean canRedo;

    /**
     * The flags are only updated here, so this must be called after every change to undoStack for
     * them to stay current. A null layer is allowed.
     */
    public final void refreshState(StrokeLayer layer) {
        canUndo = !undoStack.undoStack.isEmpty();
        canRedo = !undoStack.redoStack.isEmpty();
        if (layer != null) {
            layer.strokes.isEmpty();
        }
    }
}
