/*
 * Builds the reverse of the slide-in effect: the view drops from a third of the screen height to a
 * full screen height while fading out.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.animation.ViewAnimator;

public final class SlideOutAnimation extends ViewAnimator {
    public SlideOutAnimation() {
        this.duration = 500L;
    }

    @Override // app.animation.ViewAnimator
    public final void configure(View view) {
        Animator[] animatorArr = new Animator[2];
        float[] fArr = new float[2];
        int heightPixels = this.displayMetrics.heightPixels;
        // The integer division truncates first, so a height of 1000 starts the move at 333 rather
        // than 333.33.
        fArr[0] = heightPixels / 3;
        fArr[1] = heightPixels;
        animatorArr[0] = ObjectAnimator.ofFloat(view, "translationY", fArr);
        // Ending at alpha 0 leaves the view fully transparent when the set finishes.
        animatorArr[1] = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        this.animatorSet.playTogether(animatorArr);
    }
}
