/*
 * Failure callback that ignores the throwable it receives. It starts the same fetch again through
 * ThumbnailLoader.fetchThumbnail, using the stored source, resize options and both callbacks.
 */
package album.thumbnail;

import function.Function1;

import com.facebook.imagepipeline.common.ResizeOptions;

import app.album.decode.MediaItemAdapter;

import kotlin.Unit;

public final class LoadErrorHandler implements Function1 {
    public final ThumbnailLoader loader;
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final MediaSource source;
    public final ResizeOptions resizeOptions;

    public LoadErrorHandler(ResizeOptions resizeOptions, MediaItemAdapter mediaItemAdapter, ThumbnailLoader thumbnailLoader, Function1 stateReducer, Function1 function1) {
        this.loader = thumbnailLoader;
        // The adapter is stored in a MediaSource field, so it must implement that interface.
        this.source = mediaItemAdapter;
        this.resizeOptions = resizeOptions;
        this.onSuccess = stateReducer;
        this.onFailure = function1;
    }

    @Override // function.Function1
    public final Object invoke(Object th) {
        return invokeThrowable((Throwable) th);
    }

    Unit invokeThrowable(Throwable th) {
        // The failure callback is passed on unchanged, so whether a second failure triggers
        // another retry depends on what onFailure is.
        this.loader.fetchThumbnail(this.source, this.resizeOptions, this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }
}
