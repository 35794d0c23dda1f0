package app.livephoto3;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Subclasses supply only saving and the device check. Reading and detection go through
 * BrataVioParser.
 */
public abstract class BaseLivePhotoCodec implements LivePhotoCodec {
    @Override
    public InputStream openInputStream(final Context context, final Uri uri) {
        return BrataVioParser.openVideoStream(context, uri);
    }

    @Override
    public boolean isLivePhoto(final Context context, final Uri uri) {
        return BrataVioParser.isBrataVio(context, uri);
    }
}
