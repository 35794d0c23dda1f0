package com.soltarex.dooo0t.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soltarex.dooo0t.R;

/**
 * View binding for layout panel_dot_control (the shape a view-binding generator gives it).
 */
public final class PanelDotControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout shapeRow;
    public final TextView shapeText;
    public final LinearLayout charLayout;
    public final EditText charInput;
    public final LinearLayout numberLayout;
    public final LinearLayout distributionRow;
    public final TextView distributionText;
    public final LinearLayout btnDotAction;
    public final TextView sentenceText;
    public final LinearLayout nextWordLayout;
    public final TextView nextWordText;
    public final SeekBar sizeSlider;
    public final TextView sizeValueText;
    public final SeekBar varianceSlider;
    public final TextView varianceValueText;
    public final LinearLayout randomLayout;
    public final SeekBar countSlider;
    public final TextView countValueText;
    public final LinearLayout randomOptions;
    public final TextView btnDotActionAlt;
    public final LinearLayout fixedOptions;
    public final TextView btnDotExtra;

    private PanelDotControlBinding(LinearLayout root) {
        this.rootView = root;
        this.shapeRow = root.findViewById(R.id.shape_row);
        this.shapeText = root.findViewById(R.id.shape_text);
        this.charLayout = root.findViewById(R.id.char_layout);
        this.charInput = root.findViewById(R.id.char_input);
        this.numberLayout = root.findViewById(R.id.number_layout);
        this.distributionRow = root.findViewById(R.id.distribution_row);
        this.distributionText = root.findViewById(R.id.distribution_text);
        this.btnDotAction = root.findViewById(R.id.btn_dot_action);
        this.sentenceText = root.findViewById(R.id.sentence_text);
        this.nextWordLayout = root.findViewById(R.id.next_word_layout);
        this.nextWordText = root.findViewById(R.id.next_word_text);
        this.sizeSlider = root.findViewById(R.id.size_slider);
        this.sizeValueText = root.findViewById(R.id.size_value_text);
        this.varianceSlider = root.findViewById(R.id.variance_slider);
        this.varianceValueText = root.findViewById(R.id.variance_value_text);
        this.randomLayout = root.findViewById(R.id.random_layout);
        this.countSlider = root.findViewById(R.id.count_slider);
        this.countValueText = root.findViewById(R.id.count_value_text);
        this.randomOptions = root.findViewById(R.id.random_options);
        this.btnDotActionAlt = root.findViewById(R.id.btn_dot_action_alt);
        this.fixedOptions = root.findViewById(R.id.fixed_options);
        this.btnDotExtra = root.findViewById(R.id.btn_dot_extra);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout as a child of parent (the panel), which then holds the views. */
    public static PanelDotControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelDotControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.panel_dot_control, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PanelDotControlBinding bind(View rootView) {
        return new PanelDotControlBinding((LinearLayout) rootView);
    }
}
