/*
 * Single-argument callbacks for a collage canvas view, chosen by the kind given at construction.
 * Kind 0 ignores its element id and drops the live transform preview. The default applies a new
 * background transform, flags a pending redraw and reports the change to the optional listener.
 */
package app.crop.provider;

import kotlin.jvm.functions.Function1;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

import app.collage4.BackgroundTransform;
import kotlin.Unit;

public final class CanvasFunction1 implements Function1 {
    public final int kind;
    public final CollageCanvasView canvas;

    public CanvasFunction1(CollageCanvasView collageCanvasView, int kind) {
        this.kind = kind;
        this.canvas = collageCanvasView;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                CollageCanvasView collageCanvasView = this.canvas;
                // Redraws only when a preview was actually set, so repeated calls cost nothing.
                if (collageCanvasView.liveTransformOverride != null) {
                    collageCanvasView.liveTransformOverride = null;
                    collageCanvasView.invalidate();
                }
                return Unit.INSTANCE;
            default:
                BackgroundTransform bt = (BackgroundTransform) obj;
                CollageCanvasView transformedCanvas = this.canvas;
                transformedCanvas.backgroundTransform = bt;
                // Set alongside invalidate; the listener is told only after the view state is
                // updated.
                transformedCanvas.pendingRedraw = true;
                transformedCanvas.invalidate();
                function.Function1 transformListener = transformedCanvas.onBackgroundTransformChanged;
                if (transformListener != null) {
                    transformListener.invoke(bt);
                }
                return Unit.INSTANCE;
        }
    }
}
