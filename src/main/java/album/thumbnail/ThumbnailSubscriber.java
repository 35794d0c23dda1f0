/*
 * Fresco bitmap subscriber that turns pipeline results into plain callbacks. Each result is copied
 * into a new immutable bitmap before onSuccess receives it, and failures go to onFailure.
 */
package album.thumbnail;

import android.graphics.Bitmap;

import function.Function1;

import com.meltezo.bitmap_utils.test.XYBitmapSubscriber;

import kotlin.Unit;

public final class ThumbnailSubscriber extends XYBitmapSubscriber {
    public final Function1<Bitmap, Unit> onSuccess;
    public final Function1<Throwable, Unit> onFailure;

    public ThumbnailSubscriber(Function1<? super Bitmap, Unit> function1, Function1<? super Throwable, Unit> function12) {
        super(true);
        this.onSuccess = (Function1<Bitmap, Unit>) function1;
        this.onFailure = (Function1<Throwable, Unit>) function12;
    }

    @Override // com.meltezo.bitmap_utils.test.XYBitmapSubscriber
    public final void onNewResultImpl(Bitmap bitmap) {
        // A bitmap with no config cannot be copied with its own config, so the result is dropped
        // and neither callback runs.
        if (bitmap.getConfig() == null) {
            return;
        }
        // The copy does not depend on the pipeline's bitmap, which the pipeline may release after
        // this callback returns.
        Bitmap bitmapWithConfig = bitmap.copy(bitmap.getConfig(), false);
        this.onSuccess.invoke(bitmapWithConfig);
    }

    @Override // com.meltezo.bitmap_utils.test.XYBitmapSubscriber
    public final void onFailureImpl(Throwable th) {
        this.onFailure.invoke(th);
    }
}
