/*
 * Animator listener that acts only at the end: it calls onFinished on the layout's touchListener,
 * if one is set, and then SmartTouchLayout.resetLayout.
 */
package app.album.decode;

import android.animation.Animator;

import com.soltarex.album.preview.view.SmartTouchLayout;

public final class LayoutResetAnimatorListener implements Animator.AnimatorListener {
    public final SmartTouchLayout layout;

    public LayoutResetAnimatorListener(SmartTouchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        SmartTouchLayout.TouchLayoutListener touchLayoutListener = layout.touchListener;
        if (touchLayoutListener != null) {
            touchLayoutListener.onFinished();
        }
        // Runs after onFinished, so the listener sees the layout before the reset. A cancelled
        // Animator also reaches this point, because cancel is followed by onAnimationEnd.
        SmartTouchLayout.resetLayout(layout);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
