/*
 * Fresco controller listener that writes the submit time of an image request into a
 * caller-supplied holder and runs a completion callback once the final image is set; failures and
 * intermediate results are ignored.
 */
package app.album.media;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import kotlin.jvm.internal.Ref.LongRef;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ImageLoadListener implements ControllerListener {
    public final Function0<Unit> onLoaded;
    /**
     * Mutable holder passed in by whoever builds this listener, so that code can read the
     * timestamp written on submit.
     */
    public final LongRef timer;

    public ImageLoadListener(LongRef timer, Function0<Unit> onLoaded) {
        this.timer = timer;
        this.onLoaded = onLoaded;
    }

    /**
     * Failure does not run onLoaded, so callers waiting on it get no signal for a failed load.
     */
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
     * Any elapsed time is measured from timer.element, which every new submission overwrites.
     */
    @Override
    public final void onSubmit(String id, Object obj) {
        // Remember when the request was submitted
        this.timer.element = System.currentTimeMillis();
    }
}
