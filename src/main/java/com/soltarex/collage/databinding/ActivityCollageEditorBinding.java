package com.soltarex.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarex.collage.R;
import com.soltarex.collage.ui.canvas.CollageCanvasView;

/**
 * Views of activity_collage_editor, the collage editor screen.
 */
public final class ActivityCollageEditorBinding {
  public final FrameLayout root;
  public final CollageTopToolbarBinding header;
  public final FrameLayout overlays;
  public final CollageCanvasView canvasView;
  public final TextView cropOverlayLabel;
  public final ImageView livePreviewButton;
  public final FrameLayout panelContainer;
  public final RecyclerView bottomBar;
  public final View dragPreview;
  public final CollageInitializationScreenBinding initializationScreen;
  public final LinearLayout exportOverlay;
  public final ProgressBar exportProgress;
  public final TextView exportProgressText;

  private ActivityCollageEditorBinding(FrameLayout root) {
    this.root = root;
    this.header = CollageTopToolbarBinding.bind(root.findViewById(R.id.header));
    this.overlays = root.findViewById(R.id.overlays);
    this.canvasView = root.findViewById(R.id.canvas_view);
    this.cropOverlayLabel = root.findViewById(R.id.crop_overlay_label);
    this.livePreviewButton = root.findViewById(R.id.live_preview_button);
    this.panelContainer = root.findViewById(R.id.panel_container);
    this.bottomBar = root.findViewById(R.id.bottom_bar);
    this.dragPreview = root.findViewById(R.id.drag_preview);
    LinearLayout init = root.findViewById(R.id.initialization_screen);
    this.initializationScreen = new CollageInitializationScreenBinding(init,
        init.findViewById(R.id.primary_image), init.findViewById(R.id.secondary_image));
    this.exportOverlay = root.findViewById(R.id.export_overlay);
    this.exportProgress = root.findViewById(R.id.export_progress);
    this.exportProgressText = root.findViewById(R.id.export_progress_text);
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityCollageEditorBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_collage_editor, null, false));
  }

  public static ActivityCollageEditorBinding bind(View view) {
    return new ActivityCollageEditorBinding((FrameLayout) view);
  }
}
