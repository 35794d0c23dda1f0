package com.soltarex.dooo0t.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soltarex.dooo0t.R;

/**
 * View binding for layout panel_live_photo_control (the shape a view-binding generator gives it).
 */
public final class PanelLivePhotoControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rowLiveSwitch;
    public final TextView tvLiveSwitchValue;
    public final LinearLayout rowOriginalLiveSwitch;
    public final TextView tvOriginalLiveSwitchValue;
    public final LinearLayout rowLiveMode;
    public final TextView tvLiveModeValue;
    public final LinearLayout rowLiveInterval;
    public final TextView btnIntervalDec;
    public final TextView tvIntervalValue;
    public final TextView btnIntervalInc;
    public final LinearLayout rowLiveProgress;
    public final ProgressBar progressLive;
    public final TextView tvLiveProgress;
    public final TextView btnLivePreview;

    private PanelLivePhotoControlBinding(LinearLayout root) {
        this.rootView = root;
        this.rowLiveSwitch = root.findViewById(R.id.row_live_switch);
        this.tvLiveSwitchValue = root.findViewById(R.id.tv_live_switch_value);
        this.rowOriginalLiveSwitch = root.findViewById(R.id.row_original_live_switch);
        this.tvOriginalLiveSwitchValue = root.findViewById(R.id.tv_original_live_switch_value);
        this.rowLiveMode = root.findViewById(R.id.row_live_mode);
        this.tvLiveModeValue = root.findViewById(R.id.tv_live_mode_value);
        this.rowLiveInterval = root.findViewById(R.id.row_live_interval);
        this.btnIntervalDec = root.findViewById(R.id.btn_interval_dec);
        this.tvIntervalValue = root.findViewById(R.id.tv_interval_value);
        this.btnIntervalInc = root.findViewById(R.id.btn_interval_inc);
        this.rowLiveProgress = root.findViewById(R.id.row_live_progress);
        this.progressLive = root.findViewById(R.id.progress_live);
        this.tvLiveProgress = root.findViewById(R.id.tv_live_progress);
        this.btnLivePreview = root.findViewById(R.id.btn_live_preview);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout as a child of parent (the panel), which then holds the views. */
    public static PanelLivePhotoControlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelLivePhotoControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.panel_live_photo_control, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PanelLivePhotoControlBinding bind(View rootView) {
        return new PanelLivePhotoControlBinding((LinearLayout) rootView);
    }
}
