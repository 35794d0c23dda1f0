/*
 * Smoothly scrolls a RecyclerView so the item at a given adapter position ends up centered along
 * the scroll axis. It estimates the item's center from a visible anchor view, measures its offset
 * from the center of the visible area, and scrolls by that offset horizontally or vertically
 * according to the LinearLayoutManager orientation. Layout managers of any other type cause no
 * scroll.
 */
package ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollHelper {

    public static final void smoothScrollToCenter(RecyclerView recyclerView, int position) {
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int distance = 0;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (recyclerView.getLayoutManager() != null && (recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();
                OrientationHelper createOrientationHelper = OrientationHelper.createOrientationHelper(linearLayoutManager2, linearLayoutManager2.getOrientation());
                // The first visible item may be partly cut off; it serves both as the size sample
                // and as the anchor for earlier positions.
                int findFirstVisibleItemPosition = linearLayoutManager2.findFirstVisibleItemPosition();
                View findViewByPosition = linearLayoutManager2.findViewByPosition(findFirstVisibleItemPosition);
                // Items off screen are assumed to be as long along the scroll axis as the first
                // visible item, or 0 if it has no view.
                int width = findViewByPosition != null ? (linearLayoutManager2.getOrientation() == 0 ? findViewByPosition.getWidth() : findViewByPosition.getHeight()) : 0;
                // Positions between the first visible and last completely visible items are
                // treated as on screen and measured directly.
                int findLastCompletelyVisibleItemPosition = linearLayoutManager2.findLastCompletelyVisibleItemPosition();
                // 目标项中心位置；找不到参照视图时不滚动
                View anchorView;
                int targetCenter = 0;
                // Steps back from the anchor center by whole item lengths; with the first visible
                // item at 5, length 100 and center 50, position 2 gives (2 - 5) * 100 + 50 = -250.
                if (position < findFirstVisibleItemPosition) {
                    View findViewByPosition2 = linearLayoutManager2.findViewByPosition(findFirstVisibleItemPosition);
                    anchorView = findViewByPosition2;
                    if (findViewByPosition2 != null) {
                        targetCenter = ((position - findFirstVisibleItemPosition) * width) + (createOrientationHelper.getDecoratedStart(findViewByPosition2) + (createOrientationHelper.getDecoratedMeasurement(findViewByPosition2) / 2));
                    }
                } else if (position > findLastCompletelyVisibleItemPosition) {
                    View findViewByPosition3 = linearLayoutManager2.findViewByPosition(findLastCompletelyVisibleItemPosition);
                    anchorView = findViewByPosition3;
                    if (findViewByPosition3 != null) {
                        targetCenter = ((position - findLastCompletelyVisibleItemPosition) * width) + (createOrientationHelper.getDecoratedStart(findViewByPosition3) + (createOrientationHelper.getDecoratedMeasurement(findViewByPosition3) / 2));
                    }
                } else {
                    // An on screen target uses the real center of its own view, with no estimate.
                    View findViewByPosition4 = linearLayoutManager2.findViewByPosition(position);
                    anchorView = findViewByPosition4;
                    if (findViewByPosition4 != null) {
                        targetCenter = createOrientationHelper.getDecoratedStart(findViewByPosition4) + (createOrientationHelper.getDecoratedMeasurement(findViewByPosition4) / 2);
                    }
                }
                // With no anchor view the distance stays 0, and the scroll call below then moves
                // nothing.
                if (anchorView != null) {
                    if (linearLayoutManager2.getClipToPadding()) {
                        // With clip-to-padding, the center lies in the padded area; start padding
                        // 20 and total space 400 give 220, so a target center of 500 scrolls by
                        // 280.
                        distance = targetCenter - (createOrientationHelper.getStartAfterPadding() + (createOrientationHelper.getTotalSpace() / 2));
                    } else {
                        // Without clip-to-padding, the center is taken as half of the helper's end
                        // coordinate.
                        distance = targetCenter - createOrientationHelper.getEnd() / 2;
                    }
                }
            }
            // Orientation 0 is horizontal and 1 is vertical, so the distance goes to the x or the
            // y axis.
            if (linearLayoutManager.getOrientation() == 0) {
                recyclerView.smoothScrollBy(distance, 0);
            } else if (linearLayoutManager.getOrientation() == 1) {
                recyclerView.smoothScrollBy(0, distance);
            }
        }
    }
}
