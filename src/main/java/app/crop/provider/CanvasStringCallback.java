/*
 * Single-argument canvas callbacks, chosen by the kind given at construction. Kinds 0, 1 and the
 * default pass an element id to the optional long-press, double-tap or remove listener. Kind 0
 * adds a long-press haptic. Kind 2 tracks whether a drag hovers the delete target. Kind 3 returns
 * a thumbnail loaded through the view's render assets.
 */
package app.crop.provider;

import android.view.HapticFeedbackConstants;
import kotlin.jvm.functions.Function1;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

import kotlin.Unit;

public final class CanvasStringCallback implements Function1 {
    public final int kind;
    public final CollageCanvasView canvas;

    public CanvasStringCallback(CollageCanvasView collageCanvasView, int kind) {
        this.kind = kind;
        this.canvas = collageCanvasView;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CollageCanvasView collageCanvasView = this.canvas;
        switch (kind) {
            case 0:
                String longPressedId = (String) obj;
                int noFlags = CollageCanvasView.NO_FLAGS;
                collageCanvasView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                function.Function1 longPressListener = collageCanvasView.onElementLongPress;
                if (longPressListener != null) {
                    longPressListener.invoke(longPressedId);
                }
                return Unit.INSTANCE;
            case 1:
                String doubleTappedId = (String) obj;
                function.Function1 doubleTapListener = collageCanvasView.onElementDoubleTap;
                if (doubleTapListener != null) {
                    doubleTapListener.invoke(doubleTappedId);
                }
                return Unit.INSTANCE;
            case 2:
                boolean hovered = ((Boolean) obj).booleanValue();
                // State and redraw change only on a transition, so repeated reports of the same
                // hover state do nothing.
                if (hovered != collageCanvasView.deleteHovered) {
                    collageCanvasView.deleteHovered = hovered;
                    if (hovered) {
                        // The tick plays only when entering the hover, not when leaving it.
                        collageCanvasView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                    }
                    collageCanvasView.invalidate();
                }
                return Unit.INSTANCE;
            case 3:
                String assetId = (String) obj;
                // A null asset id is passed on as the empty string, so the loader never gets null.
                return collageCanvasView.renderAssets.loadThumbnail(assetId == null ? "" : assetId);
            default:
                String removedId = (String) obj;
                function.Function1 removeListener = collageCanvasView.onElementRemove;
                if (removeListener != null) {
                    removeListener.invoke(removedId);
                }
                return Unit.INSTANCE;
        }
    }
}
