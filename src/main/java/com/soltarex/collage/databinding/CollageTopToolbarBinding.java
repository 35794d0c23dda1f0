package com.soltarex.collage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltarex.collage.R;

/**
 * Views of collage_top_toolbar, the collage editor's top bar.
 */
public final class CollageTopToolbarBinding {
  public final FrameLayout headerContainer;
  public final View deselectBackdrop;
  public final LinearLayout clipContainer;
  public final TextView backButton;
  public final View deselectArea;
  public final TextView cancelCanvasEditButton;
  public final TextView backgroundPickerButton;
  public final TextView undoButton;
  public final TextView redoButton;
  public final TextView dismissPanelButton;
  public final TextView exportButton;
  public final View deselectOverlay;
  public final TextView hintLabel;

  private CollageTopToolbarBinding(FrameLayout root) {
    this.headerContainer = root;
    this.deselectBackdrop = root.findViewById(R.id.deselect_backdrop);
    this.clipContainer = root.findViewById(R.id.clip_container);
    this.backButton = root.findViewById(R.id.back_button);
    this.deselectArea = root.findViewById(R.id.deselect_area);
    this.cancelCanvasEditButton = root.findViewById(R.id.cancel_canvas_edit_button);
    this.backgroundPickerButton = root.findViewById(R.id.background_picker_button);
    this.undoButton = root.findViewById(R.id.undo_button);
    this.redoButton = root.findViewById(R.id.redo_button);
    this.dismissPanelButton = root.findViewById(R.id.dismiss_panel_button);
    this.exportButton = root.findViewById(R.id.export_button);
    this.deselectOverlay = root.findViewById(R.id.deselect_overlay);
    // The layer hint sits over the top of the canvas, below the bar, where it covers no button.
    this.hintLabel = root.getRootView().findViewById(R.id.hint_label);
  }

  public FrameLayout getRoot() {
    return headerContainer;
  }

  public static CollageTopToolbarBinding bind(View view) {
    return new CollageTopToolbarBinding((FrameLayout) view);
  }
}
