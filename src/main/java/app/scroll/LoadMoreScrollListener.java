/*
 * Scroll listener that triggers paging on a LoadMoreRecyclerView hosted in a NestedScrollView.
 * Each scroll event first records its direction on the recycler view. Unless a load is already
 * running and as long as a scroll view is attached, it then asks for more items when the user
 * scrolls down near the bottom of the content.
 */
package app.scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.soltarex.base.widgets.LoadMoreRecyclerView;

public final class LoadMoreScrollListener implements View.OnScrollChangeListener {
    public final LoadMoreRecyclerView recyclerView;

    public LoadMoreScrollListener(LoadMoreRecyclerView loadMoreRecyclerView) {
        this.recyclerView = loadMoreRecyclerView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LoadMoreRecyclerView loadMoreRecyclerView = this.recyclerView;
        // Only a positive vertical change counts as downward. No change or an upward move clears
        // the flag, which the bottom check below also requires.
        loadMoreRecyclerView.scrollingDown = scrollY - oldScrollY > 0;
        LoadMoreRecyclerView.LoadState loadState = loadMoreRecyclerView.loadState;
        LoadMoreRecyclerView.LoadState state = LoadMoreRecyclerView.LoadState.LOADING;
        // Skipping while LOADING keeps repeated scroll events from starting a second load before
        // the first one finishes.
        if (loadState != state) {
            NestedScrollView nestedScrollView = loadMoreRecyclerView.scrollView;
            // Without an attached scroll view, this listener never requests more items. The check
            // below reads the scroll view's own position and assumes it has a first child.
            if (nestedScrollView != null) {
                // Load more once the scroll position is within 100px of the content bottom
                if (nestedScrollView.getScrollY() + nestedScrollView.getHeight() >= nestedScrollView.getChildAt(0).getBottom() - 100 && loadMoreRecyclerView.scrollingDown) {
                    // For example, with a 2000px child, scroll position 900 plus height 1000 gives
                    // 1900, which reaches 2000 - 100, so this call runs. At position 899 it would
                    // not.
                    loadMoreRecyclerView.loadMoreIfNeeded();
                }
            }
        }
    }
}
