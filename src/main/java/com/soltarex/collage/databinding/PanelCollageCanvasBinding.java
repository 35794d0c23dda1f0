package com.soltarex.collage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarex.collage.R;
import com.soltarex.collage.ui.stylize.CollageStylizeTickView;

/**
 * Views of panel_collage_canvas, the canvas panel (ratio, fill, colours, stylize).
 */
public final class PanelCollageCanvasBinding {
  public final LinearLayout rootView;
  public final LinearLayout root;
  public final TextView tvCanvasModeLayout;
  public final TextView tvCanvasModeStyle;
  public final TextView tvCanvasModeEffect;
  public final LinearLayout llLayoutControls;
  public final ImageView ivOrientationPortrait;
  public final ImageView ivOrientationLandscape;
  public final RecyclerView rvCanvasRatio;
  public final LinearLayout llStyleControls;
  public final RecyclerView rvCanvasBackground;
  public final LinearLayout llLinkedColorControls;
  public final RecyclerView rvCanvasColors;
  public final ImageView ivPickCanvasColor;
  public final SeekBar sbFillHue;
  public final TextView tvFillAdvanced;
  public final LinearLayout llStylizeControls;
  public final LinearLayout llStylizeSwatches;
  public final CollageStylizeTickView tvStylizeTick;
  public final View vStylizeRisoInkColor;

  private PanelCollageCanvasBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.root = rootView;
    this.tvCanvasModeLayout = rootView.findViewById(R.id.tv_canvas_mode_layout);
    this.tvCanvasModeStyle = rootView.findViewById(R.id.tv_canvas_mode_style);
    this.tvCanvasModeEffect = rootView.findViewById(R.id.tv_canvas_mode_effect);
    this.llLayoutControls = rootView.findViewById(R.id.ll_layout_controls);
    this.ivOrientationPortrait = rootView.findViewById(R.id.iv_orientation_portrait);
    this.ivOrientationLandscape = rootView.findViewById(R.id.iv_orientation_landscape);
    this.rvCanvasRatio = rootView.findViewById(R.id.rv_canvas_ratio);
    this.llStyleControls = rootView.findViewById(R.id.ll_style_controls);
    this.rvCanvasBackground = rootView.findViewById(R.id.rv_canvas_background);
    this.llLinkedColorControls = rootView.findViewById(R.id.ll_linked_color_controls);
    this.rvCanvasColors = rootView.findViewById(R.id.rv_canvas_colors);
    this.ivPickCanvasColor = rootView.findViewById(R.id.iv_pick_canvas_color);
    this.sbFillHue = rootView.findViewById(R.id.sb_fill_hue);
    this.tvFillAdvanced = rootView.findViewById(R.id.tv_fill_advanced);
    this.llStylizeControls = rootView.findViewById(R.id.ll_stylize_controls);
    this.llStylizeSwatches = rootView.findViewById(R.id.ll_stylize_swatches);
    this.tvStylizeTick = rootView.findViewById(R.id.tv_stylize_tick);
    this.vStylizeRisoInkColor = rootView.findViewById(R.id.v_stylize_riso_ink_color);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PanelCollageCanvasBinding bind(View view) {
    return new PanelCollageCanvasBinding((LinearLayout) view);
  }
}
