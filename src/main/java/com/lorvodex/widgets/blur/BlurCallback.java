/*
 * Pairs the blur task for one fetched bitmap with the view it was made for, and is passed to a
 * BlurRequest as its listener.
 */
package com.lorvodex.widgets.blur;

import android.widget.ImageView;

import blur.BlurRequest;

/**
 * 模糊处理回调
 */
public final class BlurCallback implements BlurRequest.BlurListener {
    public final Blurry.BlurTask blurTask;
    public final ImageView imageView;

    public BlurCallback(Blurry.BlurTask blurTask, BlurImageView imageView) {
        this.blurTask = blurTask;
        this.imageView = imageView;
    }


}
