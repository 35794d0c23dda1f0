/*
 * Relays scroll events from a load-more RecyclerView to a tab view holder. An idle scroll state
 * marks the holder as able to scroll. Each scroll event logs the holder's two flags and then
 * clears isReady.
 */
package album.select;

import androidx.recyclerview.widget.GridLayoutManager;

import com.soltarex.album.select.ui.recyclerview.MaterialLoadMoreRecyclerView;
import com.soltarex.album.select.ui.tab.MaterialFormTabViewHolder;

import log.Logger2;

public final class TabScrollListener implements MaterialLoadMoreRecyclerView.OnScrollListener {
    public final MaterialFormTabViewHolder tabHolder;

    public TabScrollListener(MaterialFormTabViewHolder tabHolder, GridLayoutManager layoutManager, MaterialLoadMoreRecyclerView recyclerView) {
        this.tabHolder = tabHolder;
    }

    @Override // com.soltarex.album.select.ui.recyclerview.MaterialLoadMoreRecyclerView.OnScrollListener
    public final void onScrollStateChanged2(int newScrollState) {
        // State 0 is RecyclerView's idle scroll state.
        if (newScrollState == 0) {
            this.tabHolder.canScroll = true;
        }
    }

    @Override // com.soltarex.album.select.ui.recyclerview.MaterialLoadMoreRecyclerView.OnScrollListener
    public final void onScrolled2() {
        MaterialFormTabViewHolder holder = this.tabHolder;
        Logger2.info("MaterialFormTabViewHolder", "onScroll called, firstOnScrollCallback is " + holder.isReady + ", isByUserManualScroll is " + holder.canScroll);
        if (!holder.isReady && holder.canScroll) {
            Logger2.info("MaterialFormTabViewHolder", "matchTimelineShowCondition called, result is false");
        }
        // Cleared after the check, so isReady is seen true by at most one scroll callback after it
        // is set.
        holder.isReady = false;
    }
}
