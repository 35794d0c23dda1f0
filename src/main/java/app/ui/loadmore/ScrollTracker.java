/*
 * Holds the drag state written by FootViewScrollListener, plus a helper that adds up the measured
 * heights of a RecyclerView's first laid-out children.
 */
package app.ui.loadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTracker {
    public boolean movingUp;
    public float lastY;

    /**
     * Stops early when there is no layout manager or there are fewer children. For example,
     * children of 40, 56 and 40 px with countToMeasure 5 give 136.
     */
    public static int measureItemsHeight(RecyclerView recyclerView, int countToMeasure) {
        int hei = 0;

        View view;
        int widHeight = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int index = 0; index < countToMeasure; index++) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                view = layoutManager.getChildAt(index);
            } else {
                view = null;
            }
            if (view == null) {
                break;
            }

            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Width is capped at the list width. A height spec of 0 means UNSPECIFIED, so each
            // child picks its own height.
            view.measure(widHeight, 0);
            hei += view.getMeasuredHeight();
        }

        return hei;
    }

    public ScrollTracker() {
    }
}
