/*
 * Failure callback used after a thumbnail load error. It falls back to loading from the source's
 * original file path through MediaThumbnailLoader.loadThumbByOriginFile2. It passes on the key,
 * view, resize options, retry flag and completion action it captured.
 */
package album.thumbnail;

import function.Function1;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import kotlin.jvm.functions.Function0;

import log.Logger2;

import kotlin.Unit;

public final class ThumbnailRetry implements Function1 {
    public final MediaThumbnailLoader host;
    public final Function0 onDone;
    public final ResizeOptions options;
    public final boolean retry;
    public final MediaSource source;
    public final String key;
    public final SimpleDraweeView view;

    public ThumbnailRetry(SimpleDraweeView simpleDraweeView, ResizeOptions resizeOptions, ItemSource itemSource, MediaThumbnailLoader mediaThumbnailLoader, String str, Function0 function0, boolean z) {
        this.host = mediaThumbnailLoader;
        // Takes an ItemSource but stores it as a MediaSource, and only getDisplayName is used
        // here.
        this.source = itemSource;
        this.key = str;
        this.view = simpleDraweeView;
        this.options = resizeOptions;
        this.retry = z;
        this.onDone = function0;
    }

    @Override // function.Function1
    public final Object invoke(Object throwable) {
        return invokeThrowable((Throwable) throwable);
    }

    Unit invokeThrowable(Throwable th) {
        // No retry once the activity is destroyed; Unit.INSTANCE is returned either way.
        if (!this.host.activity.isDestroyed()) {
            // The throwable is only logged at debug level; it is not passed to the fallback load.
            Logger2.debugThrowable("MediaThumbnailLoader", "Error loading thumbnail: " + th.getLocalizedMessage(), th);
            MediaThumbnailLoader.loadThumbByOriginFile2(this.source.getDisplayName(), this.key, this.view, this.options, this.retry, this.onDone);
        }
        return Unit.INSTANCE;
    }
}
