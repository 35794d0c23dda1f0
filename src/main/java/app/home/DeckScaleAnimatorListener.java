/*
 * Finishes a deck transition when its animator ends: it writes the given scroll position, marks
 * the transition complete, clears the direction and copies the selected index into the previous
 * index before redrawing.
 */
package app.home;

import android.animation.Animator;

import com.soltarex.dooo0t.home.HomeDeckView;

public final class DeckScaleAnimatorListener
        implements Animator.AnimatorListener
{
    public final HomeDeckView view;
    /**
     * Scroll position written to the view on end.
     */
    public final double scale;

    public DeckScaleAnimatorListener(HomeDeckView deckView, double scale) {
        this.view = deckView;
        this.scale = scale;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        HomeDeckView dv = view;
        dv.scrollPosition = scale;
        dv.transitionProgress = 1.0F;
        dv.direction = 0;
        // After this the two indices match, so no index change is left pending.
        dv.previousIndex = dv.selectedIndex;
        dv.invalidate();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
