/*
 * Connects item events from a MaterialSelectView to the fragment's shared selection
 * (selectionManager) and its list of adapters. An add swaps the trigger item for a new one, a
 * remove drops one item, and a move reorders the selection list; each then refreshes every
 * adapter, either fully or only around the affected item. Clicks open the preview. Moves and
 * removals also refresh the bottom bar.
 */
package listener;

import android.view.View;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter;

import java.util.LinkedList;

import log.Logger2;

import app.media3.ItemCache;

import page.MaterialSelectView;

public final class ItemInteractListener implements MaterialSelectView.OnItemInteractListener {
    public final MaterialSelectFragment fragment;

    public ItemInteractListener(MaterialSelectFragment materialSelectFragment) {
        this.fragment = materialSelectFragment;
    }

    @Override
    public final void onItemAdded(Item item, Item trigger) {
        MaterialSelectFragment fragment = this.fragment;
        // The trigger is removed from both the ordered list and the index before the new item is
        // appended, so the new item ends up last in the selection.
        fragment.selectionManager.removeItem(trigger);
        fragment.selectionManager.removeFromIndex(trigger);
        ItemCache.reportItemSize(item);
        fragment.selectionManager.items.add(item);
        for (MaterialSelectBaseAdapter materialSelectBaseAdapter : fragment.adapters) {
            // Fullness is checked after the add, so reaching the limit switches every adapter to a
            // full redraw instead of refreshing only around the trigger.
            if (fragment.selectionManager.isFull()) {
                materialSelectBaseAdapter.notifyDataSetChanged();
            } else {
                materialSelectBaseAdapter.notifyItemAndRelated(trigger, true, null);
            }
        }
    }

    @Override
    public final void onItemClicked(View view, Item item) {
        this.fragment.openPreview(item);
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        MaterialSelectFragment fragment = this.fragment;
        LinkedList<Item> items = fragment.selectionManager.items;
        // The item is read by position before it is removed. Removing it shifts later entries
        // left, and the insert then uses the shortened list: moving from 0 to 2 in [A,B,C] gives
        // [B,C,A].
        Item item = items.get(fromPosition);
        items.remove(item);
        items.add(toPosition, item);
        for (MaterialSelectBaseAdapter materialSelectBaseAdapter : fragment.adapters) {
            Logger2.debug("CapaAlbumBaseAdapter", "movePosition: fromPos = " + fromPosition + ", toPos: " + toPosition);
            ItemCache adapterSelection = materialSelectBaseAdapter.selection;
            if (adapterSelection != null) {
                // Refresh the items now sitting at both swapped positions
                LinkedList<Item> adapterItems = adapterSelection.items;
                Item fromItem = adapterItems.get(fromPosition);
                Item toItem = adapterItems.get(toPosition);
                materialSelectBaseAdapter.notifyItemAndRelated(fromItem, false, null);
                materialSelectBaseAdapter.notifyItemAndRelated(toItem, false, null);
            }
        }
        fragment.updateBottomBar();
    }

    @Override
    public final void onItemRemoved(Item item) {
        MaterialSelectFragment fragment = this.fragment;
        // Fullness is read before the removal, so a selection that was full before this call gets
        // a full adapter redraw; afterwards it would no longer report full.
        boolean zIsFull = fragment.selectionManager.isFull();
        fragment.selectionManager.removeItem(item);
        fragment.selectionManager.removeFromIndex(item);
        for (MaterialSelectBaseAdapter materialSelectBaseAdapter : fragment.adapters) {
            if (zIsFull) {
                materialSelectBaseAdapter.notifyDataSetChanged();
            } else {
                materialSelectBaseAdapter.notifyItemAndRelated(item, true, null);
            }
        }
        fragment.updateBottomBar();
    }
}
