/*
 * Dispatches two-argument callbacks for a collage canvas view, with the kind fixed at construction
 * choosing which branch each invoke runs. Kind 0 stores a live crop preview for one element and
 * redraws. Kinds 1 and 2 pass drag move and drag end coordinates to the view's optional listeners.
 * Any other kind clears the live transform preview, reports the committed transform, then redraws.
 * Arguments are cast without checks, so each kind needs its exact argument types, such as a String
 * and a CollageCrop for kind 0.
 */
package app.crop.provider;

import kotlin.jvm.functions.Function2;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

import app.collage4.CollageCrop;
import app.collage4.Transform;
import kotlin.Pair;
import kotlin.Unit;

public final class CanvasBiCallback implements Function2 {
    public final int kind;
    public final CollageCanvasView canvas;

    public CanvasBiCallback(CollageCanvasView collageCanvasView, int kind) {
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
                CollageCrop crop = (CollageCrop) second;
                int noFlags = CollageCanvasView.NO_FLAGS;
                // Replaces any earlier live crop preview with this element id and crop pair;
                // invalidate then asks the view to redraw.
                collageCanvasView.liveCropOverride = new Pair(elementId, crop);
                collageCanvasView.invalidate();
                return Unit.INSTANCE;
            case 1:
                float moveX = ((Float) first).floatValue();
                float moveY = ((Float) second).floatValue();
                Function2 dragMoveListener = collageCanvasView.onDragMove;
                // The listener is optional; when it is null the drag event is dropped and Unit is
                // still returned.
                if (dragMoveListener != null) {
                    dragMoveListener.invoke(Float.valueOf(moveX), Float.valueOf(moveY));
                }
                return Unit.INSTANCE;
            case 2:
                float endX = ((Float) first).floatValue();
                float endY = ((Float) second).floatValue();
                Function2 dragEndListener = collageCanvasView.onDragEnd;
                if (dragEndListener != null) {
                    dragEndListener.invoke(Float.valueOf(endX), Float.valueOf(endY));
                }
                return Unit.INSTANCE;
            default:
                String transformedId = (String) first;
                Transform committed = (Transform) second;
                // The live transform preview is cleared before the listener runs and before
                // invalidate, so the redraw no longer uses the in-progress transform.
                collageCanvasView.liveTransformOverride = null;
                Function2 commitListener = collageCanvasView.onTransformCommitted;
                if (commitListener != null) {
                    commitListener.invoke(transformedId, committed);
                }
                collageCanvasView.invalidate();
                return Unit.INSTANCE;
        }
    }
}
