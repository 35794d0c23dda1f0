/*
 * Contract for the view that shows selectable items. It reports selection state, an item's index
 * and its bottom padding, and accepts a page config and an interaction listener.
 */
package page;

import android.view.View;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;

import java.util.LinkedList;

public interface MaterialSelectView {
    boolean hasSelectableItems(LinkedList<Item> items);

    void setConfig2(MaterialSelectPageCfg materialSelectPageCfg);

    boolean isLoading();

    Integer getItemIndex(Item item);

    void setItemSelected(Item item, boolean selected);

    boolean isMaxSelected();

    int getRecyclerViewBottomPadding();

    void setOnItemInteractListener(OnItemInteractListener onItemInteractListener);

    public interface OnItemInteractListener {
        /**
         * Receives both the item to add and the trigger; ItemInteractListener replaces the trigger
         * with the new item in the selection.
         */
        void onItemAdded(Item item, Item trigger);

        void onItemClicked(View view, Item item);

        void onItemMoved(int fromPosition, int toPosition);

        void onItemRemoved(Item item);
    }
}
