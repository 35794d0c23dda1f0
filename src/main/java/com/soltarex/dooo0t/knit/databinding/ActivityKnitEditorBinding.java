package com.soltarex.dooo0t.knit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.knit.canvas.KnitCanvasView;

/**
 * View binding for layout activity_knit_editor (the shape a view-binding generator gives it).
 */
public final class ActivityKnitEditorBinding {
    public final FrameLayout root;
    public final TextView btnBack;
    public final TextView btnDone;
    public final TextView btnDraw;
    public final TextView btnExport;
    public final TextView btnRedo;
    public final TextView btnUndo;
    public final TextView btnUpload;
    public final KnitCanvasView canvasView;
    public final ComposeView composeBottomSheet;
    public final FrameLayout layoutAdjustPanel;
    public final FrameLayout layoutBottomSheet;
    public final FrameLayout layoutCanvasStage;
    public final FrameLayout layoutDrawPanel;
    public final TextView layoutEmptyState;
    public final FrameLayout layoutMaterialEditPanel;
    public final FrameLayout layoutMaterialPanel;
    public final FrameLayout layoutPanelTabs;
    public final LinearLayout layoutToolbar;
    public final LinearLayout layoutToolbarActionsDraw;
    public final LinearLayout layoutToolbarActionsNormal;

    private ActivityKnitEditorBinding(FrameLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btn_back);
        this.btnDone = root.findViewById(R.id.btn_done);
        this.btnDraw = root.findViewById(R.id.btn_draw);
        this.btnExport = root.findViewById(R.id.btn_export);
        this.btnRedo = root.findViewById(R.id.btn_redo);
        this.btnUndo = root.findViewById(R.id.btn_undo);
        this.btnUpload = root.findViewById(R.id.btn_upload);
        this.canvasView = root.findViewById(R.id.canvas_view);
        this.composeBottomSheet = root.findViewById(R.id.compose_bottom_sheet);
        this.layoutAdjustPanel = root.findViewById(R.id.layout_adjust_panel);
        this.layoutBottomSheet = root.findViewById(R.id.layout_bottom_sheet);
        this.layoutCanvasStage = root.findViewById(R.id.layout_canvas_stage);
        this.layoutDrawPanel = root.findViewById(R.id.layout_draw_panel);
        this.layoutEmptyState = root.findViewById(R.id.layout_empty_state);
        this.layoutMaterialEditPanel = root.findViewById(R.id.layout_material_edit_panel);
        this.layoutMaterialPanel = root.findViewById(R.id.layout_material_panel);
        this.layoutPanelTabs = root.findViewById(R.id.layout_panel_tabs);
        this.layoutToolbar = root.findViewById(R.id.layout_toolbar);
        this.layoutToolbarActionsDraw = root.findViewById(R.id.layout_toolbar_actions_draw);
        this.layoutToolbarActionsNormal = root.findViewById(R.id.layout_toolbar_actions_normal);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityKnitEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityKnitEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_knit_editor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityKnitEditorBinding bind(View rootView) {
        return new ActivityKnitEditorBinding((FrameLayout) rootView);
    }
}
