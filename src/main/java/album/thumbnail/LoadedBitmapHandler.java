/*
 * Success callback for a (key, bitmap) pair. A bitmap that has not been recycled goes straight to
 * onNotRecycled. A recycled bitmap instead starts a fresh fetch of the same source through
 * ThumbnailLoader, so this handler does not pass a recycled bitmap on.
 */
package album.thumbnail;

import android.graphics.Bitmap;

import function.Function1;

import com.facebook.imagepipeline.common.ResizeOptions;

import app.album.decode.MediaItemAdapter;

import kotlin.Pair;
import kotlin.Unit;

public final class LoadedBitmapHandler implements Function1 {
    public final Function1 onNotRecycled;
    public final ThumbnailLoader loader;
    public final MediaSource source;
    public final ResizeOptions resizeOptions;
    public final Function1 onRecycled;

    /**
     * Parameter order differs from field order: the success callback becomes onNotRecycled, and
     * function1 becomes onRecycled.
     */
    public LoadedBitmapHandler(ResizeOptions resizeOptions, MediaItemAdapter mediaItemAdapter, ThumbnailLoader thumbnailLoader, Function1 stateReducer, Function1 function1) {
        this.onNotRecycled = stateReducer;
        this.loader = thumbnailLoader;
        // The adapter is stored in a MediaSource field, so it must implement that interface.
        this.source = mediaItemAdapter;
        this.resizeOptions = resizeOptions;
        this.onRecycled = function1;
    }

    @Override // function.Function1
    public final Object invoke(Object pair) {
        return invokePair((Pair) pair);
    }

    Unit invokePair(Pair pair) {
        // Only the second element is read; the key in the first element is ignored. The cast needs
        // the second element to be a non-null Bitmap.
        if (!((Bitmap) pair.getSecond()).isRecycled()) {
            onNotRecycled.invoke(pair.getSecond());
        } else {
            // The refetch reuses onNotRecycled for success and onRecycled for failure, so a failed
            // refetch reaches onRecycled.
            loader.fetchThumbnail(source, resizeOptions, onNotRecycled, onRecycled);
        }
        return Unit.INSTANCE;
    }
}
