/*
 * Fades views in and out and shows or hides them with ViewPropertyAnimator. fadeOut and fadeIn
 * tween alpha with start and end actions. show and hide add a hardware layer and interpolators,
 * and hide hands its end-of-animation work to HideOnEndListener. setShown, showDefault and
 * fadeInDefault are fixed-argument shortcuts onto these.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;


/**
 * 视图动画工具
 */
public final class ViewAnimUtil {

    public static void fadeOut(View view) {
        // Only a currently visible view is animated; an INVISIBLE or GONE view is left as is.
        // Alpha stays 0 after the end action, so a later fadeIn animates it back up.
        if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0.0F).setDuration(250L)
                    .withStartAction(() -> view.setVisibility(View.VISIBLE))
                    .withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }

    @SuppressLint("CodeCommentMethod")
    public static final void fadeIn(long duration, View view) {
        // Returns early only when the view is already fully shown. A visible view at partial
        // alpha, for example one in the middle of a fade, still animates from its current alpha to
        // 1.
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1.0F) {
            return;
        }
        view.animate().alpha(1.0F).setDuration(duration).withStartAction(() -> view.setVisibility(View.VISIBLE)).start();
    }

    public static void fadeInDefault(View view) {
        fadeIn(250L, view);
    }

    // Bit 1 of defaultsMask selects animate = false, bit 2 selects a duration of 300 ms.
    public static void hide(View view, boolean animate, long duration, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            animate = false;
        }
        if ((defaultsMask & 2) != 0) {
            duration = 300L;
        }
        if (animate) {
            // HideOnEndListener sets the view GONE and restores alpha to 1 when this fade ends.
            view.animate().setDuration(duration).setInterpolator(new LinearOutSlowInInterpolator()).withLayer()
                    .alpha(0.0F).setListener(new HideOnEndListener(view, null));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static final void show(View view, boolean animate, long duration) {
        if (animate) {
            // Alpha is forced to 0 first, so the fade always runs the full range, even for a view
            // that was already visible.
            view.setAlpha(0.0F);
            view.setVisibility(View.VISIBLE);
            view.animate().setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).withLayer()
                    .alpha(1.0F).setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    animator.removeAllListeners();
                }
            });
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void showDefault(View view) {
        show(view, false, 300L);
    }

    public static void setShown(View view, boolean shown) {
        if (shown) {
            show(view, false, 300L);
        } else {
            // Mask 4 sets neither bit 1 nor bit 2, so animate stays false and the view becomes
            // GONE at once.
            hide(view, false, 300L, 4);
        }
    }
}
