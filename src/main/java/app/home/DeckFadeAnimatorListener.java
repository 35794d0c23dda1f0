/*
 * An Animator listener that, when its animation ends, sets the deck view's intro progress to its
 * final value 1.0 and requests a redraw; the other callbacks do nothing.
 */
package app.home;

import android.animation.Animator;

import com.soltarex.dooo0t.home.HomeDeckView;

public final class DeckFadeAnimatorListener
        implements Animator.AnimatorListener
{
    public final HomeDeckView view;

    public DeckFadeAnimatorListener(HomeDeckView deckView) {
        view = deckView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        HomeDeckView dv = view;
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation still
        // leaves the intro fully finished.
        dv.introProgress = 1.0F;
        dv.invalidate();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
