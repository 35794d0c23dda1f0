package album.thumbnail;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import androidx.appcompat.widget.b_2;

import com.facebook.imagepipeline.common.ResizeOptions;

import hh.a0_2;

import java.io.IOException;

import kotlin.Pair;

import ug.o;

/**
 * Loads the thumbnail at the requested size through the loader's context and emits a (uri string,
 * bitmap) pair. Unlike ThumbnailLoadTask it does not rescale, cache or call emitter.a(), and an
 * IOException propagates out.
 */
public final class ThumbnailFetchTask implements o {
    public final ResizeOptions resizeOptions;
    public final ThumbnailLoader loader;
    public final Uri uri;

    public ThumbnailFetchTask(ResizeOptions resizeOptions2, ThumbnailLoader thumbnailLoader, Uri uri2) {
        this.resizeOptions = resizeOptions2;
        this.loader = thumbnailLoader;
        this.uri = uri2;
    }

    @Override // ug.o
    public final void a(a0_2.a_2 emitter) throws IOException {
        ResizeOptions resizeOptions2 = this.resizeOptions;
        Size size = new Size(resizeOptions2.width, resizeOptions2.height);
        ContentResolver contentResolver = this.loader.context.getContentResolver();
        Uri uri2 = this.uri;
        Bitmap bitmap = b_2.f(contentResolver, uri2, size);
        emitter.b(new Pair<>(uri2.toString(), bitmap));
    }
}
