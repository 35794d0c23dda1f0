package com.soltarex.dooo0t.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soltarex.dooo0t.R;

/**
 * View binding for layout panel_layout_control (the shape a view-binding generator gives it).
 */
public final class PanelLayoutControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout directionRow;
    public final TextView directionText;
    public final SeekBar ratioSlider;
    public final TextView ratioValueText;
    public final LinearLayout centerContainer;
    public final LinearLayout ratioAnchor;
    public final TextView aspectRatioText;
    public final TextView applyButton;

    private PanelLayoutControlBinding(LinearLayout root) {
        this.rootView = root;
        this.directionRow = root.findViewById(R.id.direction_row);
        this.directionText = root.findViewById(R.id.direction_text);
        this.ratioSlider = root.findViewById(R.id.ratio_slider);
        this.ratioValueText = root.findViewById(R.id.ratio_value_text);
        this.centerContainer = root.findViewById(R.id.center_container);
        this.ratioAnchor = root.findViewById(R.id.ratio_anchor);
        this.aspectRatioText = root.findViewById(R.id.aspect_ratio_text);
        this.applyButton = root.findViewById(R.id.apply_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout as a child of parent (the panel), which then holds the views. */
    public static PanelLayoutControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelLayoutControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.panel_layout_control, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PanelLayoutControlBinding bind(View rootView) {
        return new PanelLayoutControlBinding((LinearLayout) rootView);
    }
}
