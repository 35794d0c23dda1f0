/*
 * Two-argument callbacks whose target is a KeyEvent.Callback, cast to a different class per kind.
 * Kind 0 treats it as a collage canvas: it clears the live crop preview, reports the committed
 * crop, then redraws. Kind 1 and the default treat it as the dot or knit editor activity. They
 * post a UiTask to that editor's canvas view. Constructing with the wrong target class for a kind
 * fails with a ClassCastException on invoke.
 */
package app.crop.provider;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function2;

import com.soltarex.collage.ui.canvas.CollageCanvasView;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import app.collage4.CollageCrop;
import app.ui.UiTask;
import kotlin.Unit;

public final class CanvasOrEditorCallback implements Function2 {
    public final int kind;
    public final KeyEvent.Callback target;

    public CanvasOrEditorCallback(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                CollageCanvasView collageCanvasView = (CollageCanvasView) callback;
                String elementId = (String) first;
                CollageCrop committed = (CollageCrop) second;
                // Cleared before the commit listener and redraw, so the view no longer draws the
                // in-progress crop.
                collageCanvasView.liveCropOverride = null;
                Function2 commitListener = collageCanvasView.onCropCommitted;
                if (commitListener != null) {
                    commitListener.invoke(elementId, committed);
                }
                collageCanvasView.invalidate();
                return Unit.INSTANCE;
            case 1:
                DotEditorActivity dotEditorActivity = (DotEditorActivity) callback;
                ((Integer) first).intValue();
                ((Integer) second).intValue();
                // The two integers are only unboxed; the posted task is built from the activity
                // and a fixed code. Posting defers it to the canvas view's message queue on the UI
                // thread.
                dotEditorActivity.getBinding().canvasView.post(new UiTask(dotEditorActivity, 11));
                return Unit.INSTANCE;
            default:
                KnitEditorActivity knitEditorActivity = (KnitEditorActivity) callback;
                ((Integer) first).intValue();
                ((Integer) second).intValue();
                knitEditorActivity.getBinding().canvasView.post(new UiTask(knitEditorActivity, 12));
                return Unit.INSTANCE;
        }
    }
}
