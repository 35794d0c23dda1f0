package app.album.decode;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import app.album.media.IndexedAction;
import com.soltarex.album.preview.view.NestedAppCompatSeekBar;
import kotlin.Lazy;

import java.util.ArrayList;

/**
 * Touch state for a NestedAppCompatSeekBar, plus the ActionCallback ancestors found above it.
 */
public final class NestedTouchHelper {
    public final int clickSlop;
    public final View activeView;
    public float downX;
    public float downY;
    public boolean dragging;
    public final int maxOffset;
    public int activePointer;
    // 惰性创建的父级列表
    public final Lazy parentsCache;

    public NestedTouchHelper(NestedAppCompatSeekBar view) {
        this.activeView = view;
        this.maxOffset = 0;
        // A quarter of the scaled touch slop, e.g. 16 px gives 4 px.
        this.clickSlop = (int) (ViewConfiguration.get(view.getContext()).getScaledTouchSlop() * 0.25f);
        IndexedAction indexedAction = new IndexedAction(4);
        this.parentsCache = kotlin.LazyKt.lazy(indexedAction);
    }

    /**
     * Walks up recursively and stops at the first parent that is not a View. Entries are appended
     * without clearing, so a repeated walk adds duplicates.
     */
    public final void collectParents(ViewParent viewParent) {
        if ((viewParent instanceof View)) {
            if ((viewParent instanceof ActionCallback)) {
                ((ArrayList)getParents()).add((ActionCallback)viewParent);
            }
            collectParents(((View)viewParent).getParent());
        }
    }

    public final ArrayList<ActionCallback> getParents() {
        return (ArrayList)this.parentsCache.getValue();
    }
}
