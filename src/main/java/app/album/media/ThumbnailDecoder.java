/*
 * Decodes one thumbnail from a content URI via ContentResolver.loadThumbnail and emits it paired
 * with the URI string, as the subscribe body of an RxJava Observable.
 */
package app.album.media;

import album.thumbnail.MediaThumbnailLoader;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import com.facebook.imagepipeline.common.ResizeOptions;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import kotlin.Pair;

import io.reactivex.ObservableOnSubscribe;

public final class ThumbnailDecoder implements ObservableOnSubscribe {

    public final ResizeOptions resizeOptions;
    public final MediaThumbnailLoader host;
    public final Uri uri;

    public ThumbnailDecoder(ResizeOptions resizeOptions, MediaThumbnailLoader host, Uri uri) {
        this.resizeOptions = resizeOptions;
        this.host = host;
        this.uri = uri;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        // The target size comes from the resize options, for example 200 by 300 asks for a
        // thumbnail near that size.
        Size size = new Size(resizeOptions.width, resizeOptions.height);
        ContentResolver resolver = host.activity.getContentResolver();
        Bitmap thumbnail = resolver.loadThumbnail(uri, size, null);
        // The key is uri.toString(); BitmapApplier applies the bitmap only if the view's tag
        // equals this key.
        String string = uri.toString();
        emitter.onNext(new Pair<String, Bitmap>(string, thumbnail));
    }

}
