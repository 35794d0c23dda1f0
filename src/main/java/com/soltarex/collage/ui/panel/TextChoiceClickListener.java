/*
 * Click listener that reports a fixed list position to the adapter's onSelected callback.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

public final class TextChoiceClickListener implements View.OnClickListener {
    public final CollageCanvasPanelController.TextChoiceAdapter adapter;
    public final int position;

    public TextChoiceClickListener(CollageCanvasPanelController.TextChoiceAdapter textChoiceAdapter, int i) {
        this.adapter = textChoiceAdapter;
        // The position is captured when the listener is created, so it stays the value given then
        // even if items later move.
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.onSelected.invoke(Integer.valueOf(this.position));
    }
}
