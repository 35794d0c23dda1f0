/*
 * Adapts a one-argument callback to an Animator listener: when the animation ends, it calls the
 * callback with true. Start, repeat and cancel do nothing.
 */
package app.widget.listener;

import android.animation.Animator;

import app.callback.ActionLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final Function1<Boolean, Unit> callback;

    public AnimatorEndListener(ActionLambda actionLambda) {
        // The ActionLambda is cast to Function1, so it must implement that interface or
        // construction throws ClassCastException.
        this.callback = (Function1) actionLambda;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.invoke(Boolean.valueOf(true));
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
