/*
 * Dispatches two-argument callbacks for a collage canvas view by the kind given at construction.
 * Kind 0 passes an element id and an integer action code to the optional element-action listener.
 * Every other kind stores an element id and transform pair as the live transform preview and
 * redraws. Arguments are cast unchecked.
 */
package app.crop.provider;

import kotlin.jvm.functions.Function2;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

import app.collage4.Transform;
import kotlin.Pair;
import kotlin.Unit;

public final class CanvasBiFunction implements Function2 {
    public final int kind;
    public final CollageCanvasView canvas;

    public CanvasBiFunction(CollageCanvasView collageCanvasView, int kind) {
        this.kind = kind;
        this.canvas = collageCanvasView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        CollageCanvasView collageCanvasView = this.canvas;
        switch (kind) {
            case 0:
                String elementId = (String) first;
                int intValue = ((Integer) second).intValue();
                Function2 actionListener = collageCanvasView.onElementAction;
                if (actionListener != null) {
                    actionListener.invoke(elementId, Integer.valueOf(intValue));
                }
                return Unit.INSTANCE;
            default:
                String transformedId = (String) first;
                Transform transform = (Transform) second;
                int noFlags = CollageCanvasView.NO_FLAGS;
                // Overwrites any previous live transform preview; it stays until another branch or
                // caller clears it.
                collageCanvasView.liveTransformOverride = new Pair(transformedId, transform);
                collageCanvasView.invalidate();
                return Unit.INSTANCE;
        }
    }
}
