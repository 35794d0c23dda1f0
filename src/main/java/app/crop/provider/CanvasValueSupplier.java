/*
 * No-argument canvas suppliers, chosen by the kind given at construction. Kind 0 returns the
 * magnifier bitmap as stored, which may be null. Kind 1 returns the background image size. The
 * default reports whether the background is the current target.
 */
package app.crop.provider;

import app.collage4.CanvasBackgroundImage;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

public final class CanvasValueSupplier implements Function0 {
    public final int kind;
    public final CollageCanvasView canvas;

    public CanvasValueSupplier(CollageCanvasView collageCanvasView, int kind) {
        this.kind = kind;
        this.canvas = collageCanvasView;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CollageCanvasView collageCanvasView = this.canvas;
        switch (kind) {
            case 0:
                return collageCanvasView.magnifierBitmap;
            case 1:
                CanvasBackgroundImage backgroundImage = collageCanvasView.document.getCanvas().getBackgroundImage();
                if (backgroundImage != null) {
                    // Both original dimensions must be positive; a 0 × 600 image, for example,
                    // yields null rather than a pair.
                    if (backgroundImage.getOriginalWidth() > 0) {
                        if (backgroundImage.getOriginalHeight() > 0) {
                            return new Pair(Integer.valueOf(backgroundImage.getOriginalWidth()), Integer.valueOf(backgroundImage.getOriginalHeight()));
                        }
                    }
                }
                return null;
            default:
                // True only when no element is selected and a background image exists.
                return Boolean.valueOf(collageCanvasView.document.getSelectedElementId() == null && collageCanvasView.document.getCanvas().getBackgroundImage() != null);
        }
    }
}
