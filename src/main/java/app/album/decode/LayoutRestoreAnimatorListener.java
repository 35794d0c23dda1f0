/*
 * Animator listener that acts only at the end: it notifies the layout's touchListener through
 * onFinished, when one is set, and then resets the layout.
 */
package app.album.decode;

import android.animation.Animator;

import com.soltarex.album.preview.view.SmartTouchLayout;

public final class LayoutRestoreAnimatorListener implements Animator.AnimatorListener {
    public final SmartTouchLayout layout;

    public LayoutRestoreAnimatorListener(SmartTouchLayout layout) {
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
        // The reset comes after the notification. Because Animator.cancel also calls
        // onAnimationEnd, a cancelled animation goes through the same two steps.
        SmartTouchLayout.resetLayout(layout);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
