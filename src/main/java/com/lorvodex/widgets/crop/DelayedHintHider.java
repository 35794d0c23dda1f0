package com.lorvodex.widgets.crop;

import android.view.View;

/** Hides the guide tips. */
public final class DelayedHintHider implements Runnable {
    public final View tipsView;

    public DelayedHintHider(View tipsView) {
        this.tipsView = tipsView;
    }

    @Override
    public void run() {
        tipsView.setVisibility(View.GONE);
    }
}
