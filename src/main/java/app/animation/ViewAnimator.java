/*
 * Base for view animations. start resets a view's transform properties and lets a subclass fill
 * the shared AnimatorSet through configure. It then applies the duration and forwards Animator
 * events to an optional AnimationCallback. Subclasses may read displayMetrics inside configure,
 * because start sets it first.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.DisplayMetrics;
import android.view.View;

public abstract class ViewAnimator {

    /**
     * Duration in milliseconds, applied to the whole set after configure runs, so it overrides any
     * per-animation durations a subclass set.
     */
    public long duration = 500;
    public DisplayMetrics displayMetrics;
    public final AnimatorSet animatorSet = new AnimatorSet();
    public AnimationCallback listener = null;

    /**
     * Returns the view to identity: fully opaque, unscaled, untranslated and unrotated on all
     * three axes. It does nothing when the view or its context is null.
     */
    public static void resetView(View view) {
        if (view == null || view.getContext() == null) return;
        view.setAlpha(1.0F);
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        view.setRotation(0.0F);
        view.setRotationY(0.0F);
        view.setRotationX(0.0F);
    }

    public abstract void configure(View view);

    public final void start(View view) {
        if (view == null || view.getContext() == null) return;
        displayMetrics = view.getContext().getResources().getDisplayMetrics();
        view.measure(0, 0);
        view.getMeasuredHeight();
        view.getMeasuredWidth();
        // The reset comes before configure so each run starts from identity, not from where an
        // earlier animation left the view.
        resetView(view);
        configure(view);
        animatorSet.setDuration(duration);
        // A listener is attached only if one is set at this moment, and each callback rereads the
        // field, so clearing it later stops delivery. Each start call adds another listener to the
        // same set.
        if (listener != null) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    AnimationCallback callback = listener;
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AnimationCallback callback = listener;
                    if (callback != null) {
                        callback.onAnimationEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    AnimationCallback callback = listener;
                    if (callback != null) {
                        callback.onAnimationCancel();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    AnimationCallback callback = listener;
                    if (callback != null) {
                        callback.onRepeat();
                    }
                }
            });
        }
        animatorSet.start();
    }

    public interface AnimationCallback {
        void onStart();
        void onAnimationEnd();
        void onAnimationCancel();
        void onRepeat();
    }
}
