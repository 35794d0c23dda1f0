/*
 * Handles both outcomes of a thumbnail load into a SimpleDraweeView, and the constructor used
 * fixes which one invoke takes. The error path retries from the media's original file and logs the
 * error. The success path checks that the screen is alive and that the view still carries the
 * result's tag. It then sets or blurs the bitmap, or retries from the original file if the bitmap
 * or view is unusable. Both paths hand the same view, resize options, cache key, reload flag and
 * completion callback to MediaThumbnailLoader's companion methods.
 */
package app.album.media;

import album.thumbnail.MediaThumbnailLoader;
import android.app.Activity;
import android.graphics.Bitmap;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import log.Logger2;

import kotlin.Unit;

import album.thumbnail.ItemSource;
import album.thumbnail.MediaSource;

public final class ThumbnailLoadFunction implements Function1 {
    /**
     * 0 from the first constructor selects the error path and 1 from the second selects the
     * success path; invoke treats any value other than 0 as success.
     */
    public final int kind;
    /**
     * Stored as Object and cast back to MediaThumbnailLoader in invoke; the success path needs it
     * for its activity.
     */
    public final Object target;
    public final MediaSource source;
    public final String cacheKey;
    public final SimpleDraweeView view;
    public final ResizeOptions resizeOptions;
    /**
     * On success, true routes the bitmap through blurAndSetBitmap instead of a direct set; both
     * fallback reloads forward it unchanged.
     */
    public final boolean forceReload;
    public final Function0 onLoaded;

    public ThumbnailLoadFunction(SimpleDraweeView view, ResizeOptions resizeOptions, MediaThumbnailLoader target, AlbumItemWrapper source, String cacheKey, Function0 onLoaded, boolean forceReload) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.cacheKey = cacheKey;
        this.view = view;
        this.resizeOptions = resizeOptions;
        this.forceReload = forceReload;
        this.onLoaded = onLoaded;
    }

    public ThumbnailLoadFunction(SimpleDraweeView view, ResizeOptions resizeOptions, ItemSource source, MediaThumbnailLoader target, String cacheKey, Function0 onLoaded, boolean forceReload) {
        this.kind = 1;
        this.target = target;
        this.view = view;
        this.forceReload = forceReload;
        this.onLoaded = onLoaded;
        this.source = source;
        this.cacheKey = cacheKey;
        this.resizeOptions = resizeOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SimpleDraweeView targetView = this.view;
        MediaSource mediaSource = this.source;
        Object loader = this.target;
        // For kind 0, obj must be a Throwable. For kind 1, it must be an kotlin.Pair whose b is a
        // Bitmap. Any other type fails the cast.
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                MediaThumbnailLoader mediaThumbnailLoader = (MediaThumbnailLoader) loader;
                String displayName = mediaSource.getDisplayName();
                ResizeOptions options = this.resizeOptions;
                boolean reload = this.forceReload;
                Function0 callback = this.onLoaded;
                // Throws NullPointerException here if the loader is null, before any reload
                // starts.
                mediaThumbnailLoader.getClass();
                // The error path retries by loading from the original file named by the source's
                // display name, reusing the same key, view, size, reload flag and callback.
                MediaThumbnailLoader.Companion.loadThumbByOriginFile(displayName, this.cacheKey, targetView, options, reload, callback);
                // The error is only logged at debug level and is not rethrown, so the caller sees
                // the failure as handled.
                Logger2.debugThrowable("MediaThumbnailLoader", error.getLocalizedMessage(), error);
                return unit;
            default:
                MediaThumbnailLoader thumbnailLoader = (MediaThumbnailLoader) loader;
                String key = this.cacheKey;
                ResizeOptions targetSize = this.resizeOptions;
                kotlin.Pair result = (kotlin.Pair) obj;
                boolean reloadFlag = this.forceReload;
                Function0 loadedCallback = this.onLoaded;
                Activity activity = thumbnailLoader.getActivity();
                // Ignore results for a finished screen or a view that now shows another item
                if (activity.isDestroyed() || activity.isFinishing() || !kotlin.jvm.internal.Intrinsics.areEqual(result.getFirst(), targetView.getTag())) {
                    return unit;
                }
                Object value = result.getSecond();
                Bitmap bitmap = (Bitmap) value;
                // A recycled bitmap or a detached view cannot be shown, so this case falls back to
                // the original-file load below instead of dropping the result.
                if (!bitmap.isRecycled() && targetView.isAttachedToWindow()) {
                    if (reloadFlag) {
                        // The completion callback is handed to blurAndSetBitmap rather than being
                        // invoked here.
                        MediaThumbnailLoader.Companion.blurAndSetBitmap(targetView, bitmap, loadedCallback);
                    } else {
                        if (value != null) {
                            Bitmap loadedBitmap = (Bitmap) value;
                            Logger2.info("MediaThumbnailLoader", "before setImageBitmap to view, bimap width is " + loadedBitmap.getWidth() + ", height is " + loadedBitmap.getHeight());
                        }
                        targetView.setImageBitmap(bitmap);
                        // Runs only after the bitmap is on the view, so the callback sees the
                        // loaded image.
                        loadedCallback.invoke();
                    }
                } else {
                    MediaThumbnailLoader.Companion.loadThumbByOriginFile(mediaSource.getDisplayName(), key, targetView, targetSize, reloadFlag, loadedCallback);
                }
                return unit;
        }
    }
}
