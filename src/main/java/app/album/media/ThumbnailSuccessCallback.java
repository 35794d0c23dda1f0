/*
 * Forwards a success event from the bitmap utilities to a no-argument callback, after logging the
 * result info at debug level.
 */
package app.album.media;

import album.thumbnail.MediaThumbnailLoader;
import com.meltezo.bitmap_utils.XhsBitmapUtils;
import com.meltezo.bitmap_utils.listener_wrapper.ImageResultInfo;

import kotlin.jvm.functions.Function0;

import log.Logger2;

import kotlin.Unit;

public final class ThumbnailSuccessCallback implements XhsBitmapUtils.ControllerCallback {
    public final Function0<Unit> onReady;

    public ThumbnailSuccessCallback(Function0<Unit> onReady) {
        this.onReady = onReady;
    }

    @Override
    public final void onFailure(String id, Throwable error) {
    }

    @Override
    public final void onSuccess(ImageResultInfo imageResultInfo) {
        Logger2.debug("MediaThumbnailLoader", imageResultInfo.toString());
        this.onReady.invoke();
    }
}
