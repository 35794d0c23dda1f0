/*
 * Forwards TabLayout selection changes to two callbacks. For each change it looks up the item at
 * the tab's position in the shared tab state and passes that item and the position. Positions
 * without a matching item are ignored, and reselecting a tab does nothing.
 */
package editor.panel;

import kotlin.jvm.functions.Function2;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final EditorPanelTabState<Object> tabs;
    public final Function2<EditorPanelTabItem<Object>, Integer, Unit> onSelected;
    public final Function2<EditorPanelTabItem<Object>, Integer, Unit> onDeselected;

    public TabSelectionListener(EditorPanelTabState tabs,
                                Function2 onSelected,
                                Function2 onDeselected) {
        this.tabs = tabs;
        this.onSelected = (Function2<EditorPanelTabItem<Object>, Integer, Unit>) onSelected;
        this.onDeselected = (Function2<EditorPanelTabItem<Object>, Integer, Unit>) onDeselected;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab falls back to position 0, so the first item is reported as selected;
        // onTabUnselected instead ignores a null tab.
        int position = tab != null ? tab.getPosition() : 0;
        // getOrNull yields null for an out-of-range index, e.g. position 3 in a two-item list,
        // which ends the call without invoking the callback.
        EditorPanelTabItem item = (EditorPanelTabItem) CollectionsKt.getOrNull(tabs.items, position);
        if (item == null) {
            return;
        }
        onSelected.invoke(item, position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.getPosition();
            EditorPanelTabItem item = (EditorPanelTabItem) CollectionsKt.getOrNull(tabs.items, position);
            if (item == null) {
                return;
            }
            onDeselected.invoke(item, position);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
