/*
 * Stand-in for the Predy renderer's view (the native Predy engine is not in this build): a plain
 * view that redraws on refresh.
 */
package com.dalvario.custom;

import android.content.Context;
import android.widget.FrameLayout;

public class PredyView extends FrameLayout {
    public PredyView(Context context) {
        super(context);
    }

    public static void refresh(PredyView view) {
        view.invalidate();
    }
}
