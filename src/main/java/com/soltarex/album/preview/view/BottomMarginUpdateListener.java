/*
 * Drives a view's bottom margin from a running animation: on each frame it copies the animator's
 * current integer into the stored margin params and reapplies them to the layout.
 */
package com.soltarex.album.preview.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class BottomMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final View layout;

    public BottomMarginUpdateListener(ViewGroup.MarginLayoutParams layoutParams, RelativeLayout relativeLayout) {
        this.layoutParams = layoutParams;
        this.layout = relativeLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, such as one built with ofInt; any other value
        // type makes this cast throw.
        int intValue = (Integer) animator.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = this.layoutParams;
        layoutParams.bottomMargin = intValue;
        // Setting the params again, rather than only changing the field, makes the view request a
        // new layout so the margin takes effect.
        layout.setLayoutParams(layoutParams);
    }
}
