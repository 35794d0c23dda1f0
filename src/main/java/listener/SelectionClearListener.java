/*
 * Confirm callback that empties the fragment's shared selection, both the ordered item list and
 * its index, and then fully redraws every adapter; when the selection is already empty it does
 * nothing and skips the redraw.
 */
package listener;

import album.ui.MaterialSelectContract;

import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter;

import app.media3.ItemCache;

public final class SelectionClearListener implements MaterialSelectContract.OnConfirmListener {
    public final MaterialSelectFragment fragment;

    public SelectionClearListener(MaterialSelectFragment materialSelectFragment) {
        this.fragment = materialSelectFragment;
    }

    @Override
    public final void onConfirm() {
        MaterialSelectFragment fragment = this.fragment;
        if (!fragment.selectionManager.items.isEmpty()) {
            ItemCache itemCache = fragment.selectionManager;
            itemCache.items.clear();
            // Both collections are cleared together so the list and the index stay consistent with
            // each other.
            itemCache.itemsByIndex.clear();
            for (MaterialSelectBaseAdapter materialSelectBaseAdapter : fragment.adapters) {
                materialSelectBaseAdapter.notifyDataSetChanged();
            }
        }
    }
}
