package com.soltarex.webview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvodex.ui.roudview.RoundFrameLayout;
import com.soltarex.widgets.view.StateErrorView;
import com.tencent.smtt.sdk.WebView;

/**
 * Views of layout activity_web_view; WebViewActivity looks them up and builds this.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout btnBack1;
    public final ImageView ivLoading;
    public final RoundFrameLayout loadingContainer;
    public final FrameLayout progressContainer;
    public final View progressFill;
    public final ImageView share;
    public final StateErrorView stateErrorView;
    public final FrameLayout titleBar;
    public final TextView tvTitle1;
    public final WebView webView;

    public ActivityWebViewBinding(ConstraintLayout rootView, LinearLayout btnBack1, ImageView ivLoading,
            RoundFrameLayout loadingContainer, FrameLayout progressContainer, View progressFill, ImageView share,
            StateErrorView stateErrorView, FrameLayout titleBar, TextView tvTitle1, WebView webView) {
        this.rootView = rootView;
        this.btnBack1 = btnBack1;
        this.ivLoading = ivLoading;
        this.loadingContainer = loadingContainer;
        this.progressContainer = progressContainer;
        this.progressFill = progressFill;
        this.share = share;
        this.stateErrorView = stateErrorView;
        this.titleBar = titleBar;
        this.tvTitle1 = tvTitle1;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
