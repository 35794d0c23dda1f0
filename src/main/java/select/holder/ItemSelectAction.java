/*
 * Function0 that runs when an item is selected. It records the item in the holder's selectManager,
 * tells selectHelper whether the selection is now full, and reports the captured position to
 * selectListener. Then, if the selection is full, it hands the item to dispatchSelect; otherwise
 * it calls onItemChanged with false. It returns Unit when one of those last two calls runs, and
 * null otherwise.
 */
package select.holder;

import app.select.callback.SelectCallbacks;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;

import config3.SelectListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.media3.ItemCache;

public final class ItemSelectAction implements Function0 {
    /**
     * Opaque payload passed unchanged to the update, dispatch and change callbacks.
     */
    public final Object extra;
    public final MaterialItemHolder holder;
    public final Item item;
    /**
     * Adapter position captured at construction; it is reported as is, not re-read.
     */
    public final int position;

    public ItemSelectAction(MaterialItemHolder materialItemHolder, MaterialItem materialItem, Object extra, int i) {
        this.holder = materialItemHolder;
        this.item = materialItem;
        this.extra = extra;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        MaterialItemHolder this$0 = this.holder;
        Item item = this.item;
        Object obj = this.extra;
        ItemCache itemCache = this$0.selectManager;
        if (itemCache != null) {
            // reportItemSize runs before the item enters the list.
            ItemCache.reportItemSize(item);
            itemCache.items.add(item);
        }
        ItemCache itemCache2 = this$0.selectManager;
        if (itemCache2 != null) {
            itemCache2.add(item);
        }
        ItemCache itemCache3 = this$0.selectManager;
        // Read after both adds, so the full check already counts this item; it is null when there
        // is no cache.
        Boolean valueOf = itemCache3 == null ? null : itemCache3.isFull();
        SelectCallbacks selectCallbacks = this$0.selectHelper;
        if (selectCallbacks != null) {
            // A missing cache is reported as not full.
            selectCallbacks.onItemUpdate(item, true, valueOf == null ? false : valueOf.booleanValue(), obj);
        }
        SelectListener selectListener = this$0.selectListener;
        if (selectListener != null) {
            selectListener.onPositionChanged(this.position);
        }
        // Stays null when nothing handles the selection below.
        kotlin.Unit result = null;
        // areEqual with TRUE is false for both false and null, so the no-cache case takes the else
        // branch.
        if (Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
            this$0.dispatchSelect(item, obj);
            result = kotlin.Unit.INSTANCE;
        } else {
            SelectListener selectListener2 = this$0.selectListener;
            if (selectListener2 != null) {
                selectListener2.onItemChanged(item, false, obj);
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
