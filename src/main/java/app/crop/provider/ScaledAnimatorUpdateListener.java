/*
 * Drives the canvas shake offset from a ValueAnimator by scaling each animated value and
 * redrawing.
 */
package app.crop.provider;

import android.animation.ValueAnimator;

import com.soltarex.collage.ui.canvas.CollageCanvasView;

public final class ScaledAnimatorUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final CollageCanvasView canvas;
    public final float scale;

    public ScaledAnimatorUpdateListener(CollageCanvasView collageCanvasView, float scale) {
        this.canvas = collageCanvasView;
        this.scale = scale;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CollageCanvasView collageCanvasView = this.canvas;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float factor = this.scale;
        int noFlags = CollageCanvasView.NO_FLAGS;
        // Offset is the animated value × the fixed amplitude; for example, -1.0 × 3 px gives -3
        // px.
        collageCanvasView.positionOffset = floatValue * factor;
        collageCanvasView.invalidate();
    }
}
