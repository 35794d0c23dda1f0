package com.soltarex.dooo0t.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.home.HomeDeckView;

/** View binding of R.layout.activity_dot_home. */
public final class ActivityDotHomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final HomeDeckView homeDeck;
    public final FrameLayout splashContainer;
    public final ImageView ivSplashPlaceholder;
    public final TextureView videoSplash;

    private ActivityDotHomeBinding(FrameLayout rootView, HomeDeckView homeDeck, FrameLayout splashContainer,
            ImageView ivSplashPlaceholder, TextureView videoSplash) {
        this.rootView = rootView;
        this.homeDeck = homeDeck;
        this.splashContainer = splashContainer;
        this.ivSplashPlaceholder = ivSplashPlaceholder;
        this.videoSplash = videoSplash;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDotHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_dot_home, null, false));
    }

    public static ActivityDotHomeBinding bind(View rootView) {
        int id = R.id.home_deck;
        HomeDeckView homeDeck = ViewBindings.findChildViewById(rootView, id);
        if (homeDeck != null) {
            id = R.id.splash_container;
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer != null) {
                id = R.id.iv_splash_placeholder;
                ImageView ivSplashPlaceholder = ViewBindings.findChildViewById(rootView, id);
                if (ivSplashPlaceholder != null) {
                    id = R.id.video_splash;
                    TextureView videoSplash = ViewBindings.findChildViewById(rootView, id);
                    if (videoSplash != null) {
                        return new ActivityDotHomeBinding((FrameLayout) rootView, homeDeck, splashContainer,
                                ivSplashPlaceholder, videoSplash);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
