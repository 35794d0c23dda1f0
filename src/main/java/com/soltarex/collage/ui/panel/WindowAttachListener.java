/*
 * Requests a new pass of window insets the first time a view attaches, then removes itself so
 * later attaches do nothing.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        ViewCompat.requestApplyInsets(v);
        v.removeOnAttachStateChangeListener(this);
    }
}
