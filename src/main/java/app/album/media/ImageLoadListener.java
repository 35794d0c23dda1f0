package app.album.media;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import di.y;

import kotlin.jvm.functions.Function0;

import sh.n;

/**
 * Runs onLoaded once the final image is set. Intermediate images, failures and release never
 * trigger it.
 */
public final class ImageLoadListener implements ControllerListener {
    public final Function0<n> onLoaded;
    public final y timer;

    public ImageLoadListener(y timer, Function0<n> onLoaded) {
        this.timer = timer;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onFailure(String id, Throwable error) {
    }

    @Override
    public final void onFinalImageSet(String id, Object obj, Animatable animatable) {
        ImageInfo imageInfo = (ImageInfo) obj;
        this.onLoaded.invoke();
    }

    @Override
    public final void onIntermediateImageFailed(String id, Throwable error) {
    }

    @Override
    public final void onIntermediateImageSet(String id, Object obj) {
        ImageInfo imageInfo = (ImageInfo) obj;
    }

    @Override
    public final void onRelease(String id) {
    }

    /**
     * Any elapsed time is measured from timer.a, which every new submission overwrites.
     */
    @Override
    public final void onSubmit(String id, Object obj) {
        // Remember when the request was submitted
        this.timer.a = System.currentTimeMillis();
    }
}
