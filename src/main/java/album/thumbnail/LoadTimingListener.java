/*
 * The submit time goes into a LongRef that the caller owns. The caller and its onLoaded action can
 * therefore read that time after the final image arrives.
 */
package album.thumbnail;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import kotlin.jvm.internal.Ref.LongRef;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Fresco listener that stores the submit time in startTime.element and calls onLoaded once the final
 * image is set. All other events are ignored.
 */
public final class LoadTimingListener implements ControllerListener<ImageInfo> {
    public final Function0<Unit> onLoaded;
    /**
     * Shared mutable holder. This listener only writes to it, and only in onSubmit.
     */
    public final LongRef startTime;

    public LoadTimingListener(LongRef startTime, Function0<Unit> onLoaded) {
        this.startTime = startTime;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onSubmit(String id, Object callerContext) {
        // Wall-clock milliseconds. If the controller submits again, the value is overwritten with
        // the latest submit time.
        this.startTime.element = System.currentTimeMillis();
    }

    @Override
    public final void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        this.onLoaded.invoke();
    }

    @Override
    public final void onIntermediateImageSet(String id, ImageInfo imageInfo) {
    }

    @Override
    public final void onIntermediateImageFailed(String id, Throwable th) {
    }

    @Override
    public final void onFailure(String id, Throwable th) {
    }

    @Override
    public final void onRelease(String id) {
    }
}
