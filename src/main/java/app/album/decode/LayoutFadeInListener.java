/*
 * Animator update hook that recolors the layout's parent during a fade-in, once the animated
 * fraction passes layout.dimThreshold.
 */
package app.album.decode;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.soltarex.album.preview.view.SmartTouchLayout;

public final class LayoutFadeInListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartTouchLayout layout;

    public LayoutFadeInListener(SmartTouchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: with a threshold of 0.4, a fraction of 0.3 changes nothing and a fraction of
        // 0.9 applies backgroundColorFor(0.9). The parent must be a ViewGroup, or the cast throws.
        if (layout.dimThreshold < animation.getAnimatedFraction()) {
            ViewParent parent = layout.getParent();
            ((ViewGroup) parent).setBackgroundColor(SmartTouchLayout.backgroundColorFor(animation.getAnimatedFraction()));
        }
    }
}
