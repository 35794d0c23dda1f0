/*
 * Runs a no-argument action after a successful image load from the bitmap utils. It runs only when
 * the context, the view and the action can all still be reached through their weak references, and
 * the view is attached to a window. Failures are ignored.
 */
package album.thumbnail;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meltezo.bitmap_utils.XhsBitmapUtils;
import com.meltezo.bitmap_utils.listener_wrapper.ImageResultInfo;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ImageLoadCallback implements XhsBitmapUtils.ControllerCallback {
    public final WeakReference<Function0<Unit>> callbackRef;
    public final WeakReference<Context> contextRef;
    public final WeakReference<SimpleDraweeView> viewRef;

    public ImageLoadCallback(WeakReference<Context> weakReference, WeakReference<SimpleDraweeView> weakReference2, WeakReference<Function0<Unit>> weakReference3) {
        this.contextRef = weakReference;
        this.viewRef = weakReference2;
        this.callbackRef = weakReference3;
    }

    @Override
    public final void onSuccess(ImageResultInfo imageResultInfo) {
        // The three references are checked in order. If any one has been cleared, the success is
        // dropped without running the action.
        if (this.contextRef.get() == null) {
            return;
        }
        SimpleDraweeView simpleDraweeView = this.viewRef.get();
        if (simpleDraweeView == null) {
            return;
        }
        Function0<Unit> function0 = this.callbackRef.get();
        if (function0 == null) {
            return;
        }
        // A view that is not attached to a window gets no action, even though every reference is
        // still live.
        if (simpleDraweeView.isAttachedToWindow()) {
            function0.invoke();
        }
    }

    @Override
    public final void onFailure(String str, Throwable th) {
    }
}
