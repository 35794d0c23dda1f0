/*
 * Builds a slide-in effect: the view rises from a full screen height below its place to a third of
 * that height while fading in from 0.2 to full opacity.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.animation.ViewAnimator;

public final class SlideInAnimation extends ViewAnimator {
    public SlideInAnimation() {
        this.duration = 500L;
    }

    @Override // app.animation.ViewAnimator
    public final void configure(View view) {
        Animator[] animatorArr = new Animator[2];
        float[] fArr = new float[2];
        int heightPixels = this.displayMetrics.heightPixels;
        fArr[0] = heightPixels;
        // The integer division runs before widening to float, so 1920 gives 640 and 1000 gives
        // 333.
        fArr[1] = heightPixels / 3;
        animatorArr[0] = ObjectAnimator.ofFloat(view, "translationY", fArr);
        animatorArr[1] = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1.0f);
        this.animatorSet.playTogether(animatorArr);
    }
}
