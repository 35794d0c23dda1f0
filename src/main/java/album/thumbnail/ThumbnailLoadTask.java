/*
 * Decodes a thumbnail through the content resolver of the host's activity. If either side is over
 * half the screen's shorter edge, it fits the bitmap into the requested size. It then stores the
 * bitmap in the host cache, emits a (uri string, bitmap) pair and completes. A missing, finishing
 * or destroyed activity completes without emitting anything. Any throwable goes to onError, unless
 * the emitter was already disposed.
 */
package album.thumbnail;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.lorvodex.utils.core.ScreenUtils;

import io.reactivex.ObservableEmitter;

import app.imagecache.LruCache;

import java.lang.ref.WeakReference;

import log.Logger2;

import kotlin.Pair;

import io.reactivex.ObservableOnSubscribe;

public final class ThumbnailLoadTask implements ObservableOnSubscribe {
    public final MediaThumbnailLoader host;
    public final ResizeOptions resizeOptions;
    public final Uri uri;
    public final SimpleDraweeView view;

    public ThumbnailLoadTask(MediaThumbnailLoader mediaThumbnailLoader, ResizeOptions resizeOptions2, Uri uri2, SimpleDraweeView simpleDraweeView) {
        this.host = mediaThumbnailLoader;
        this.resizeOptions = resizeOptions2;
        this.uri = uri2;
        this.view = simpleDraweeView;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ResizeOptions resizeOptions2 = this.resizeOptions;
        Uri uri2 = this.uri;
        SimpleDraweeView simpleDraweeView = this.view;
        MediaThumbnailLoader host2 = this.host;
        FragmentActivity activity2 = (FragmentActivity) new WeakReference<>(host2.getActivity()).get();
        // Completing without an item lets subscribers finish without an error when there is no
        // usable activity.
        if (activity2 == null || activity2.isDestroyed() || activity2.isFinishing()) {
            emitter.onComplete();
            return;
        }
        try {
            Size size = new Size(resizeOptions2.width, resizeOptions2.height);
            Logger2.info("MediaThumbnailLoader", "before contentResolver loadThumbnail, width is " + size.getWidth() + ", height is " + size.getHeight());
            // ContentResolver.loadThumbnail is available from API 29 and can throw IOException,
            // which the catch below handles.
            Bitmap bitmap = activity2.getContentResolver().loadThumbnail(uri2, size, null);
            Logger2.info("MediaThumbnailLoader", "after contentResolver loadThumbnail, width is " + bitmap.getWidth() + ", height is " + bitmap.getHeight());
            // The threshold is half the shorter screen side. For example, a 1080x2340 screen gives
            // 540, so a 600x400 thumbnail exceeds it and is rescaled.
            int min = Math.min(ScreenUtils.getScreenWidth(simpleDraweeView.getContext()), ScreenUtils.getScreenHeight(simpleDraweeView.getContext()));
            if (bitmap.getWidth() > min / 2 || bitmap.getHeight() > min / 2) {
                Logger2.info("MediaThumbnailLoader", "resultBtm width or height is not match condition");
                // Fit the thumbnail into the requested size, keeping its aspect ratio.
                float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                int targetWidth = resizeOptions2.width;
                int targetHeight = resizeOptions2.height;
                // Example: an 800x600 bitmap (ratio about 1.333) with a 300x300 target gives
                // fittedHeight 225, which fits, so the result is 300x225. With a 300x200 target,
                // 225 is too tall, so the width becomes 266 and the height stays 200.
                int fittedHeight = (int) (targetWidth / ratio);
                if (fittedHeight > targetHeight) {
                    targetWidth = (int) (targetHeight * ratio);
                } else {
                    targetHeight = fittedHeight;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                // If the scaled bitmap comes back recycled, the unscaled bitmap is kept.
                if (!scaled.isRecycled()) {
                    Logger2.info("MediaThumbnailLoader", "create ScaleBitmap fallback, tempBitmap width is " + scaled.getWidth() + ", height is " + scaled.getHeight());
                    bitmap = scaled;
                }
            }
            // The cache may be null. The key is the uri string, the same string emitted as the
            // first element of the pair.
            LruCache cache = host2.getCache();
            if (cache != null) {
                cache.put(uri2.toString(), bitmap);
            }
            emitter.onNext(new Pair<>(uri2.toString(), bitmap));
            emitter.onComplete();
        } catch (Throwable th) {
            Logger2.errorThrowable("MediaThumbnailLoader", "Failed to create thumbnail", th);
            // Skips onError once the emitter is disposed, because RxJava would otherwise route the
            // error to its global plugin handler.
            if (!emitter.isDisposed()) {
                emitter.onError(th);
            } else {
                Logger2.error("MediaThumbnailLoader", "emitter already disposed, skip error");
            }
        }
    }
}
