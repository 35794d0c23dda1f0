package com.soltarex.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.soltarex.music.canvas.MusicCanvasView;
import com.soltarex.music2.R;

/**
 * View binding for layout activity_music (the shape a view-binding generator gives it).
 */
public final class ActivityMusicBinding {
    public final FrameLayout root;
    public final Button btnBack;
    public final Button btnCutout;
    public final Button btnExport;
    public final Button btnLinkImport;
    public final Button btnUpload;
    public final MusicCanvasView canvasView;
    public final ComposeView composeBannerOverlay;
    public final ComposeView composeBottomPanel;
    public final LinearLayout layoutBottomSheet;
    public final TextView layoutEmptyState;
    public final FrameLayout layoutToolbar;
    public final TextView tvPanelHeadphones;
    public final TextView tvPanelLive;
    public final TextView tvPanelPlayer;
    public final TextView tvPanelSong;
    public final TextView tvPanelSticker;

    private ActivityMusicBinding(FrameLayout root) {
        this.root = root;
        this.btnBack = root.findViewById(R.id.btn_back);
        this.btnCutout = root.findViewById(R.id.btn_cutout);
        this.btnExport = root.findViewById(R.id.btn_export);
        this.btnLinkImport = root.findViewById(R.id.btn_link_import);
        this.btnUpload = root.findViewById(R.id.btn_upload);
        this.canvasView = root.findViewById(R.id.canvas_view);
        this.composeBannerOverlay = root.findViewById(R.id.compose_banner_overlay);
        this.composeBottomPanel = root.findViewById(R.id.compose_bottom_panel);
        this.layoutBottomSheet = root.findViewById(R.id.layout_bottom_sheet);
        this.layoutEmptyState = root.findViewById(R.id.layout_empty_state);
        this.layoutToolbar = root.findViewById(R.id.layout_toolbar);
        this.tvPanelHeadphones = root.findViewById(R.id.tv_panel_headphones);
        this.tvPanelLive = root.findViewById(R.id.tv_panel_live);
        this.tvPanelPlayer = root.findViewById(R.id.tv_panel_player);
        this.tvPanelSong = root.findViewById(R.id.tv_panel_song);
        this.tvPanelSticker = root.findViewById(R.id.tv_panel_sticker);
    }

    public static ActivityMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_music, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMusicBinding bind(View rootView) {
        return new ActivityMusicBinding((FrameLayout) rootView);
    }
}
