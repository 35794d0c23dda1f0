/*
 * Runnable that sends a tap on a material item to the holder's selectHelper as onItemView, passing
 * the layout and the item captured at construction. It does nothing when no helper is set.
 */
package select.holder;

import android.view.View;

import app.select.callback.SelectCallbacks;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;

import app.media3.ItemCache;

public final class ItemClickAction implements Runnable {
    public final MaterialItemHolder holder;
    public final Item item;
    public final View layout;

    /**
     * The int argument is not stored.
     */
    public ItemClickAction(MaterialItemHolder materialItemHolder, MaterialItem materialItem, MaterialSelectItemLayout materialSelectItemLayout, int i) {
        this.holder = materialItemHolder;
        this.item = materialItem;
        this.layout = materialSelectItemLayout;
    }

    @Override
    public final void run() {
        MaterialItemHolder this$0 = this.holder;
        ItemCache itemCache = this$0.selectManager;
        SelectCallbacks selectCallbacks = this$0.selectHelper;
        // Read from the holder when run, not when built, so the current helper is the one used.
        if (selectCallbacks != null) {
            selectCallbacks.onItemView(this.layout, this.item);
        }
    }
}
