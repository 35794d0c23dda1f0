package com.soltarex.base.widgets.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Views of view_text_layout_type_2 that TextLayoutType2View and its subclasses use. */
public final class ViewTextLayoutType2Binding {
    public final FrameLayout rootView;
    public final View dashedLine;
    public final TextView tvDailyDate;
    public final TextView tvDailyLabel;
    public final View vBlankSpace;

    public ViewTextLayoutType2Binding(FrameLayout rootView, View dashedLine, TextView tvDailyDate,
                                      TextView tvDailyLabel, View vBlankSpace) {
        this.rootView = rootView;
        this.dashedLine = dashedLine;
        this.tvDailyDate = tvDailyDate;
        this.tvDailyLabel = tvDailyLabel;
        this.vBlankSpace = vBlankSpace;
    }
}
