package album.thumbnail;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;


import com.facebook.imagepipeline.common.ResizeOptions;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import kotlin.Pair;

import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the thumbnail at the requested size through the loader's context and emits a (uri string,
 * bitmap) pair. Unlike ThumbnailLoadTask it does not rescale, cache or call emitter.onComplete(), and an
 * IOException propagates out.
 */
public final class ThumbnailFetchTask implements ObservableOnSubscribe {
    public final ResizeOptions resizeOptions;
    public final ThumbnailLoader loader;
    public final Uri uri;

    public ThumbnailFetchTask(ResizeOptions resizeOptions2, ThumbnailLoader thumbnailLoader, Uri uri2) {
        this.resizeOptions = resizeOptions2;
        this.loader = thumbnailLoader;
        this.uri = uri2;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        ResizeOptions resizeOptions2 = this.resizeOptions;
        Size size = new Size(resizeOptions2.width, resizeOptions2.height);
        ContentResolver contentResolver = this.loader.context.getContentResolver();
        Uri uri2 = this.uri;
        Bitmap bitmap = contentResolver.loadThumbnail(uri2, size, null);
        emitter.onNext(new Pair<>(uri2.toString(), bitmap));
    }
}
