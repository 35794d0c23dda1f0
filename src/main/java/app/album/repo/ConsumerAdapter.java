/*
 * Passes every value it receives from an RxJava stream on to a Kotlin function. The branch is
 * chosen by the index given at construction, but every branch, including the default, ends in the
 * same call to the callback with the unchanged value, and the callback's return value is
 * discarded.
 */
package app.album.repo;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.preview.holder.LivePhotoItemHolder;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.collage.CollageEditorActivity;

import app.imagecache.BitmapLruCache;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public final class ConsumerAdapter implements Consumer {
    /**
     * Selects the switch branch in accept. Any int value works, since values outside 0..17,
     * including negative ones, reach the default branch and behave like the rest.
     */
    public final int index;
    /**
     * Invoked on every accept with no null check, so it must be non-null before the first value
     * arrives.
     */
    public final Function1 callback;

    public ConsumerAdapter(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Some branches read a static field before the call. None of them alters the value passed
        // on or the order: the callback is always the last step of the branch.
        switch (this.index) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                int defaultIndex = LivePhotoItemHolder.DEFAULT_INDEX;
                this.callback.invoke(obj);
                return;
            case 5:
                WeakReference<BitmapLruCache> weakReference = MaterialPreviewActivity.sharedPreviewRef;
                this.callback.invoke(obj);
                return;
            case 6:
                int imageFlag = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                this.callback.invoke(obj);
                return;
            case 7:
                int imageFlag2 = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                int itemSpacing = MaterialSelectFragment.itemSpacing;
                this.callback.invoke(obj);
                return;
            case 12:
                int itemSpacing2 = MaterialSelectFragment.itemSpacing;
                this.callback.invoke(obj);
                return;
            case 13:
                int itemSpacing3 = MaterialSelectFragment.itemSpacing;
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            case 17:
                this.callback.invoke(obj);
                return;
            // Covers any index the cases above do not list, so a new index needs no new case to be
            // forwarded.
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
