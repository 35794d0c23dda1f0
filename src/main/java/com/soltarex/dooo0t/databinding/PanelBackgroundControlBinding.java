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
 * View binding for layout panel_background_control (the shape a view-binding generator gives it).
 */
public final class PanelBackgroundControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout backgroundTypeRow;
    public final TextView typeText;
    public final LinearLayout solidLayout;
    public final View solidSwatch;
    public final LinearLayout stripesLayout;
    public final View stripeSwatch1;
    public final View stripeSwatch2;
    public final SeekBar stripeWidthSlider;
    public final LinearLayout photoLayout;

    private PanelBackgroundControlBinding(LinearLayout root) {
        this.rootView = root;
        this.backgroundTypeRow = root.findViewById(R.id.background_type_row);
        this.typeText = root.findViewById(R.id.type_text);
        this.solidLayout = root.findViewById(R.id.solid_layout);
        this.solidSwatch = root.findViewById(R.id.solid_swatch);
        this.stripesLayout = root.findViewById(R.id.stripes_layout);
        this.stripeSwatch1 = root.findViewById(R.id.stripe_swatch1);
        this.stripeSwatch2 = root.findViewById(R.id.stripe_swatch2);
        this.stripeWidthSlider = root.findViewById(R.id.stripe_width_slider);
        this.photoLayout = root.findViewById(R.id.photo_layout);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout as a child of parent (the panel), which then holds the views. */
    public static PanelBackgroundControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelBackgroundControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.panel_background_control, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PanelBackgroundControlBinding bind(View rootView) {
        return new PanelBackgroundControlBinding((LinearLayout) rootView);
    }
}
