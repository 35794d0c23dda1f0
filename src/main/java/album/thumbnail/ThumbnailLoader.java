/*
 * Fetches a decoded thumbnail for a MediaSource through Fresco, reading the source's display name
 * as a local file path. The result reaches the given success and failure callbacks through
 * ThumbnailSubscriber on the shared short-IO pool. The loader also holds the bitmap cache that
 * kind 0 of StateReducer writes into.
 */
package album.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import function.Function1;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltarex.album.preview.view.MaterialPreviewActivity;

import app.imagecache.BitmapLruCache;

import java.io.File;

import kotlin.Unit;

import app.threads.ThreadPoolRegistry;

public final class ThumbnailLoader {
    public final Context context;
    /**
     * May be null; the code that reads it checks for null first.
     */
    public final BitmapLruCache bitmapCache;

    public ThumbnailLoader(MaterialPreviewActivity materialPreviewActivity, BitmapLruCache bitmapLruCache) {
        this.context = materialPreviewActivity;
        this.bitmapCache = bitmapLruCache;
    }

    public final void fetchThumbnail(MediaSource mediaSource, ResizeOptions resizeOptions, Function1<? super Bitmap, Unit> function1, Function1<? super Throwable, Unit> function12) {
        File file = new File(mediaSource.getDisplayName());
        // The decode is resized to resizeOptions with local thumbnail previews enabled, and the
        // context is passed as Fresco's caller context.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file)).setResizeOptions(resizeOptions).setLocalThumbnailPreviewsEnabled(true).build(), this.context).subscribe(new ThumbnailSubscriber(function1, function12), ThreadPoolRegistry.SHORT_IO_POOL);
    }
}
