/*
 * No-argument canvas suppliers, chosen by the kind given at construction. Kind 0 plays a
 * clock-tick haptic. Kind 1 returns the delete button rectangle. Kind 2 returns the background
 * transform in effect. Kind 3 returns the background image placement. The default returns a copy
 * of the content rectangle.
 */
package app.crop.provider;

import android.view.HapticFeedbackConstants;
import android.graphics.RectF;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

import kotlin.jvm.functions.Function0;

import app.collage4.BackgroundTransform;
import app.collage4.CanvasBackgroundImage;
import app.collage4.BackgroundPlacement;
import kotlin.Unit;

public final class CanvasSupplier0 implements Function0 {
    public final int kind;
    public final CollageCanvasView canvas;

    public CanvasSupplier0(CollageCanvasView collageCanvasView, int kind) {
        this.kind = kind;
        this.canvas = collageCanvasView;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CollageCanvasView collageCanvasView = this.canvas;
        switch (kind) {
            case 0:
                int hapticFlags = CollageCanvasView.NO_FLAGS;
                collageCanvasView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                return Unit.INSTANCE;
            case 1:
                int deleteRectFlags = CollageCanvasView.NO_FLAGS;
                return collageCanvasView.getDeleteButtonRect();
            case 2:
                BackgroundTransform backgroundTransform = collageCanvasView.backgroundTransform;
                // A live transform set on the view wins; otherwise the document's saved canvas
                // transform is used.
                return backgroundTransform == null ? collageCanvasView.document.getCanvas().getBackgroundTransform() : backgroundTransform;
            case 3:
                CanvasBackgroundImage backgroundImage = collageCanvasView.document.getCanvas().getBackgroundImage();
                BackgroundPlacement placement = backgroundImage != null ? backgroundImage.getPlacement() : null;
                // With no background image, or no placement on it, CENTER is returned, so this
                // kind never yields null.
                return placement == null ? BackgroundPlacement.CENTER : placement;
            default:
                int rectFlags = CollageCanvasView.NO_FLAGS;
                RectF contentRect = collageCanvasView.contentRect;
                // Copied so callers cannot change the view's content rectangle.
                return new RectF(contentRect);
        }
    }
}
