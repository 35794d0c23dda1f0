/*
 * Animator listener that, when an animation ends, detaches all listeners from that animator, sets
 * the view GONE, and resets its alpha to 1 so a later plain show is visible. It then runs the
 * optional callback.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * 动画结束时隐藏
 */
public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final Function0<kotlin.Unit> onEnd;

    public HideOnEndListener(View view, Function0<kotlin.Unit> onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.removeAllListeners();
        View view = this.view;
        view.setVisibility(View.GONE);
        view.setAlpha(1.0F);
        Function0<kotlin.Unit> onEnd = this.onEnd;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
