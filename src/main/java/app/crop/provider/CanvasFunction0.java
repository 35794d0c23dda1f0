/*
 * No-argument callbacks for a collage canvas view, chosen by the kind given at construction. Kinds
 * 0 and 3 call the optional background-click and gesture-end listeners. Kind 1 returns a copy of
 * the content rectangle. Kind 2 requests a redraw with postInvalidate. The default returns a fresh
 * document snapshot.
 */
package app.crop.provider;

import android.graphics.RectF;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CanvasFunction0 implements Function0 {
    public final int kind;
    public final CollageCanvasView canvas;

    public CanvasFunction0(CollageCanvasView collageCanvasView, int kind) {
        this.kind = kind;
        this.canvas = collageCanvasView;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CollageCanvasView collageCanvasView = this.canvas;
        switch (kind) {
            case 0:
                Function0<?> backgroundClickListener = collageCanvasView.onBackgroundClick;
                if (backgroundClickListener != null) {
                    backgroundClickListener.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                int rectFlags = CollageCanvasView.NO_FLAGS;
                // A copy is returned so callers can change it without moving the view's own
                // content rectangle.
                return new RectF(collageCanvasView.contentRect);
            case 2:
                int invalidateFlags = CollageCanvasView.NO_FLAGS;
                // postInvalidate, unlike invalidate, may be called from a thread other than the UI
                // thread.
                collageCanvasView.postInvalidate();
                return Unit.INSTANCE;
            case 3:
                Function0<?> gestureEndListener = collageCanvasView.onGestureEnd;
                if (gestureEndListener != null) {
                    gestureEndListener.invoke();
                }
                return Unit.INSTANCE;
            default:
                int snapshotFlags = CollageCanvasView.NO_FLAGS;
                return collageCanvasView.buildDocumentSnapshot();
        }
    }
}
