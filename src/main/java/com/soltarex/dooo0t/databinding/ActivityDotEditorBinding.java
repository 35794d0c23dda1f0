package com.soltarex.dooo0t.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.editor.DotCanvasView;
import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;
import com.soltarex.dooo0t.editor.panel.DotControlPanel;
import com.soltarex.dooo0t.editor.panel.LayoutControlPanel;
import com.soltarex.dooo0t.editor.panel.LivePhotoControlPanel;

/**
 * View binding for layout activity_dot_editor (the shape a view-binding generator gives it).
 */
public final class ActivityDotEditorBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final DotCanvasView canvasView;
    public final FrameLayout layoutToolbar;
    public final TextView btnBack;
    public final TextView uploadButton;
    public final TextView exportButton;
    public final LinearLayout layoutBottomSheet;
    public final TabLayout tabLayout;
    public final LayoutControlPanel layoutPanel;
    public final BackgroundControlPanel backgroundPanel;
    public final DotControlPanel dotPanel;
    public final LivePhotoControlPanel livePhotoPanel;
    public final FrameLayout loadingView;
    public final FrameLayout exportOverlay;

    private ActivityDotEditorBinding(FrameLayout root) {
        this.rootView = root;
        this.canvasView = root.findViewById(R.id.canvas_view);
        this.layoutToolbar = root.findViewById(R.id.layout_toolbar);
        this.btnBack = root.findViewById(R.id.btn_back);
        this.uploadButton = root.findViewById(R.id.upload_button);
        this.exportButton = root.findViewById(R.id.export_button);
        this.layoutBottomSheet = root.findViewById(R.id.layout_bottom_sheet);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.layoutPanel = root.findViewById(R.id.layout_panel);
        this.backgroundPanel = root.findViewById(R.id.background_panel);
        this.dotPanel = root.findViewById(R.id.dot_panel);
        this.livePhotoPanel = root.findViewById(R.id.live_photo_panel);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.exportOverlay = root.findViewById(R.id.export_overlay);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDotEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDotEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_dot_editor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityDotEditorBinding bind(View rootView) {
        return new ActivityDotEditorBinding((FrameLayout) rootView);
    }
}
