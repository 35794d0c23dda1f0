/*
 * Zero-argument callback on a DotCanvasView whose behaviour is chosen by mode.
 */
package app.editor.coroutines;

import com.soltarex.dooo0t.editor.DotCanvasView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CanvasInvalidateAction implements Function0 {
    public final int mode;
    public final DotCanvasView view;

    public CanvasInvalidateAction(DotCanvasView view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 requests a redraw on the next animation frame and returns Unit. Any other mode
        // returns the view's renderScale and has no side effect.
        switch (this.mode) {
            case 0:
                this.view.postInvalidateOnAnimation();
                return Unit.INSTANCE;
            default:
                return this.view.renderScale;
        }
    }
}
