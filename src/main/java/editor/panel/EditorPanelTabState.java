/*
 * Wraps the ordered list of tab items as a value. Equality and hashing delegate to the list, so
 * two states match only when their items are equal element by element, in the same order.
 */
package editor.panel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EditorPanelTabState<T> {
    /**
     * TabSelectionListener indexes this list by tab position, so its order must follow the order
     * of the TabLayout's tabs.
     */
    public final List<EditorPanelTabItem<T>> items;

    public EditorPanelTabState(List<EditorPanelTabItem<T>> items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof EditorPanelTabState)) {
            return false;
        }
        EditorPanelTabState tabState = (EditorPanelTabState)object2;
        if (!Intrinsics.areEqual(this.items, tabState.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "EditorPanelTabState(items=" + this.items + ")";
    }
}
