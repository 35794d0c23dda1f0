/*
 * Callback run with a Pair of a key and a decoded Bitmap; it puts the bitmap on a SimpleDraweeView
 * only if the key still matches the view's tag, so a result meant for a view that has since been
 * rebound is dropped. A recycled bitmap triggers a fresh MediaThumbnailLoader.loadImage call for
 * the same view; otherwise the bitmap, or a blurred copy when blur is set, is shown and onLoaded
 * runs.
 */
package app.album.media;

import album.thumbnail.MediaThumbnailLoader;
import android.graphics.Bitmap;

import function.Function1;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import kotlin.jvm.functions.Function0;

import album.thumbnail.MediaSource;

import kotlin.Pair;
import kotlin.Unit;

public final class BitmapApplier implements Function1 {

    public final MediaThumbnailLoader host;
    public final boolean blur;
    public final Function0 onLoaded;

    public final MediaSource source;
    public final SimpleDraweeView view;
    public final ResizeOptions resizeOptions;

    public BitmapApplier(SimpleDraweeView view, ResizeOptions resizeOptions, MediaThumbnailLoader host, AlbumItemWrapper source, String path, Function0 onLoaded, boolean blur) {
        this.view = view;
        this.blur = blur;
        this.host = host;
        this.onLoaded = onLoaded;
        this.source = source;
        this.resizeOptions = resizeOptions;
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;
        Object key = pair.getFirst();
        SimpleDraweeView imageView = this.view;

        if (kotlin.jvm.internal.Intrinsics.areEqual(key, imageView.getTag())) {
            Bitmap bitmap = (Bitmap) pair.getSecond();

            if (!bitmap.isRecycled()) {
                if (blur) {
                    host.getClass();
                    // With blur on and a null config, nothing is shown and onLoaded is not called.
                    if (bitmap.getConfig() != null) {
                        // Blurring a mutable copy leaves the delivered bitmap unchanged.
                        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                        NativeBlurFilter.iterativeBoxBlur(copy, 3, 4);
                        imageView.setImageBitmap(copy);
                        onLoaded.invoke();
                    }
                } else {
                    imageView.setImageBitmap(bitmap);
                    onLoaded.invoke();
                }
            } else {
                // Reloads from the source's display name, passing on the same resize options, blur
                // flag and onLoaded.
                String path = source.getDisplayName();
                host.getClass();
                MediaThumbnailLoader.loadImage(path, imageView, resizeOptions, blur, onLoaded);
            }
        }

        return Unit.INSTANCE;
    }

}
