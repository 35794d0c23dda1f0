/*
 * Animator update hook for the fade-out: it inverts the fraction and recolors the layout's parent
 * from that value once the value drops below layout.dimThreshold.
 */
package app.album.decode;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.soltarex.album.preview.view.SmartTouchLayout;

public final class LayoutFadeOutListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartTouchLayout layout;

    public LayoutFadeOutListener(SmartTouchLayout smartTouchLayout) {
        this.layout = smartTouchLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if ((0.0f < animation.getAnimatedFraction() || animation.getAnimatedFraction() < 1.0f)) {
            // Inverted progress: a fraction of 0.75 gives 0.25, so with a threshold of 0.4 the
            // parent gets backgroundColorFor(0.25).
            float val = 1 - animation.getAnimatedFraction();
            if (val < layout.dimThreshold) {
                ViewParent parent = layout.getParent();
                // Throws ClassCastException if the parent is not a ViewGroup.
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.setBackgroundColor(SmartTouchLayout.backgroundColorFor(val));
            }
        }
    }
}
