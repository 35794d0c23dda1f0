/*
 * Clears the collage view's animation state and redraws when an animation ends, but only if it is
 * still the view's current shapeAnimator.
 */
package app.crop.provider;

/**
 * Animation listener that clears shapeAnimator and selectedElementId once the current animation ends.
 */
public final class AnimationClearListener extends android.animation.AnimatorListenerAdapter {
    public final com.soltarex.collage.ui.canvas.CollageCanvasView view;

    public AnimationClearListener(com.soltarex.collage.ui.canvas.CollageCanvasView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        // Identity check: an animator that was replaced before it ended must not wipe the newer
        // animation's state.
        if (view.shapeAnimator == animation) {
            view.shapeAnimator = null;
            view.selectedElementId = null;
            view.positionOffset = 0f;
            view.invalidate();
        }
    }
}
