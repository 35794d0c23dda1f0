/*
 * Pads the bottom of the panel's accessory container so it clears whichever is taller, the
 * on-screen keyboard or the system bars.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomInsetsListener implements OnApplyWindowInsetsListener {
    public final TextEditPanel panel;

    public BottomInsetsListener(TextEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // E.g. keyboard bottom 700, bars 48 and bottomPadding 16 give a max of 700, so the bottom
        // padding becomes 716; left, top and right padding are kept.
        int max = Math.max(windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom, windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
        TextEditPanel textEditPanel = this.panel;
        View view2 = textEditPanel.accessoryContainer;
        int paddingLeft = view2.getPaddingLeft();
        View view3 = textEditPanel.accessoryContainer;
        view2.setPadding(paddingLeft, view3.getPaddingTop(), view3.getPaddingRight(), textEditPanel.bottomPadding + max);
        return windowInsetsCompat;
    }
}
