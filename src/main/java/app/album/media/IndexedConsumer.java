/*
 * Wraps a Kotlin Function1 as an RxJava Consumer so it can be passed to subscribe calls; every
 * branch of accept, default included, calls callback once with the received value and returns, and
 * some first read a static field into a local. The callback's return value is discarded, and any
 * exception it throws propagates out of accept.
 */
package app.album.media;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.preview.holder.LivePhotoItemHolder;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.webview.dialog.NotificationPermissionDialog;

import io.reactivex.functions.Consumer;

public final class IndexedConsumer implements Consumer {

    /**
     * Chosen at construction; indexes outside 0 to 12, negatives included, take the default
     * branch.
     */
    public final int index;
    /**
     * Receives every value passed to accept, unchanged; a null callback would throw on the first
     * accept.
     */
    public final Function1 callback;

    public IndexedConsumer(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // Branches differ only in the static read before the call, so for a given value any index
        // produces the same callback invocation.
        switch (index) {
            case 0:
                callback.invoke(o);
                return;
            case 1:
                callback.invoke(o);
                return;
            case 2:
                callback.invoke(o);
                return;
            case 3:
                callback.invoke(o);
                return;
            case 4:
                int i = LivePhotoItemHolder.DEFAULT_INDEX;
                callback.invoke(o);
                return;
            case 5:
                int i2 = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                callback.invoke(o);
                return;
            case 6:
                int i3 = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                callback.invoke(o);
                return;
            case 7:
                callback.invoke(o);
                return;
            case 8:
                callback.invoke(o);
                return;
            case 9:
                callback.invoke(o);
                return;
            case 10:
                int i7 = MaterialSelectFragment.itemSpacing;
                callback.invoke(o);
                return;
            case 11:
                int i8 = MaterialSelectFragment.itemSpacing;
                callback.invoke(o);
                return;
            case 12:
                callback.invoke(o);
                return;
            default:
                int i10 = NotificationPermissionDialog.defaultState;
                callback.invoke(o);
                return;
        }
    }

}
