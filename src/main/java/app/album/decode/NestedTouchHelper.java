/*
 * Keeps touch state for a nested seek bar: a reduced touch slop, the last touch coordinates, a
 * pointer id, and a lazily built list of ancestor ActionCallback views. collectParents fills that
 * list by walking up the parent chain. It does not clear the list, so calling it again appends the
 * same ancestors a second time.
 */
package app.album.decode;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import app.album.media.IndexedAction;
import com.soltarex.album.preview.view.NestedAppCompatSeekBar;
import kotlin.Lazy;

import java.util.ArrayList;

public final class NestedTouchHelper {
    public final int touchSlop;
    public final View view;
    public float lastX;
    public float lastY;
    public boolean parentsCollected;
    public final int scrollDirection;
    public int activePointerId;
    // 惰性创建的父级列表
    public final Lazy parentsCache;

    public NestedTouchHelper(NestedAppCompatSeekBar view) {
        this.view = view;
        this.scrollDirection = 0;
        // A quarter of the system slop, truncated; a scaled slop of 24 px gives 6 px.
        this.touchSlop = (int) (ViewConfiguration.get(view.getContext()).getScaledTouchSlop() * 0.25f);
        IndexedAction indexedAction = new IndexedAction(4);
        // The list is built on the first getCallbacks call, and the cast there requires the
        // initializer to produce an ArrayList.
        this.parentsCache = kotlin.LazyKt.lazy(indexedAction);
    }

    /**
     * Recursion stops at the first parent that is not a View, such as the root's view-root parent
     * or null; ancestors that are Views but not ActionCallback are passed over without being
     * added.
     */
    public final void collectParents(ViewParent viewParent) {
        if ((viewParent instanceof View)) {
            if ((viewParent instanceof ActionCallback)) {
                ((ArrayList)getCallbacks()).add((ActionCallback)viewParent);
            }
            collectParents(((View)viewParent).getParent());
        }
    }

    public final ArrayList<ActionCallback> getCallbacks() {
        return (ArrayList)this.parentsCache.getValue();
    }
}
