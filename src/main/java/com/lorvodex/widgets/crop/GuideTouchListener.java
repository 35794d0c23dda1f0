package com.lorvodex.widgets.crop;

import android.view.MotionEvent;
import android.view.View;

/** The first touch on the image hides the guide tips; the touch still goes to the view. */
public final class GuideTouchListener implements View.OnTouchListener {
    public final View tipsView;

    public GuideTouchListener(View tipsView) {
        this.tipsView = tipsView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        tipsView.setVisibility(View.GONE);
        return false;
    }
}
