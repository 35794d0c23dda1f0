/*
 * Relays Fresco's final-image event to the adapter by calling its firstFrameCallback, which is
 * read at each call, so a callback set or cleared later is honoured; when it is null nothing
 * happens.
 */
package com.soltarex.album.preview.view;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PreviewImageListener implements ControllerListener {
    public final MaterialPreviewAdapterV2 adapter;

    public PreviewImageListener(MaterialPreviewAdapterV2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        ImageInfo info = (ImageInfo) imageInfo;
        Function0<Unit> callback = this.adapter.firstFrameCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onRelease(String id) {
    }

    /**
     * Failures are ignored, so the adapter's callback is not called for an image that fails to
     * load.
     */
    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        ImageInfo info = (ImageInfo) imageInfo;
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }
}
