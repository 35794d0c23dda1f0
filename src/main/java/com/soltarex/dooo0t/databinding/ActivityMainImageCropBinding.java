package com.soltarex.dooo0t.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.editor.crop.MainImageCropView;

/**
 * View binding for layout activity_main_image_crop (the shape a view-binding generator gives it).
 */
public final class ActivityMainImageCropBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MainImageCropView cropView;
    public final FrameLayout topBar;
    public final TextView btnCancel;
    public final TextView btnDone;
    public final LinearLayout bottomBar;

    private ActivityMainImageCropBinding(FrameLayout root) {
        this.rootView = root;
        this.cropView = root.findViewById(R.id.crop_view);
        this.topBar = root.findViewById(R.id.top_bar);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        this.btnDone = root.findViewById(R.id.btn_done);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainImageCropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainImageCropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_main_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMainImageCropBinding bind(View rootView) {
        return new ActivityMainImageCropBinding((FrameLayout) rootView);
    }
}
