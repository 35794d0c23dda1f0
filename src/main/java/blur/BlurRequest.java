/*
 * Bundles the inputs for one blur job: the source bitmap, a configuration object, the listener and
 * the context's Resources. The Context itself is held only through a WeakReference, so a queued
 * request does not keep it reachable.
 */
package blur;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.lorvodex.widgets.blur.BlurCallback;

import java.lang.ref.WeakReference;

public final class BlurRequest {
    public final Bitmap bitmap;
    public final android.support.v4.media.session.a_2 config;
    public final WeakReference<Context> contextRef;
    public final BlurListener listener;
    public final Resources resources;

    public BlurRequest(Context context, Bitmap bitmap, android.support.v4.media.session.a_2 config, BlurCallback listener) {
        this.resources = context.getResources();
        this.config = config;
        this.listener = listener;
        this.contextRef = new WeakReference<Context>(context);
        this.bitmap = bitmap;
    }

    public interface BlurListener {
    }
}
