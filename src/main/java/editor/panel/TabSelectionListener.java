package editor.panel;

import app.editor.coroutines.DotPanelSelectedHandler;
import app.editor.coroutines.DotPanelUnselectedHandler;

import kotlin.jvm.functions.Function2;

import com.google.android.material.tabs.TabLayout;

/**
 * Bridges TabLayout callbacks to the panel handlers, passing the item found at the tab's position.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final EditorPanelTabState<Object> tabs;
    public final Function2<EditorPanelTabItem<Object>, Integer, kotlin.Unit> onSelected;
    public final Function2<EditorPanelTabItem<Object>, Integer, kotlin.Unit> onDeselected;

    public TabSelectionListener(EditorPanelTabState tabs,
                                DotPanelSelectedHandler onSelected,
                                DotPanelUnselectedHandler onDeselected) {
        this.tabs = tabs;
        this.onSelected = (Function2<EditorPanelTabItem<Object>, Integer, kotlin.Unit>) (n) onSelected;
        this.onDeselected = (Function2<EditorPanelTabItem<Object>, Integer, kotlin.Unit>) (n) onDeselected;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab counts as position 0 when selected, but is ignored when unselected.
        int position = tab != null ? tab.getPosition() : 0;
        EditorPanelTabItem item = kotlin.collections.CollectionsKt.getOrNull(tabs.items, position);
        // No handler runs when there is no item for this position.
        if (item == null) {
            return;
        }
        onSelected.invoke(item, position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.getPosition();
            EditorPanelTabItem item = kotlin.collections.CollectionsKt.getOrNull(tabs.items, position);
            if (item == null) {
                return;
            }
            onDeselected.invoke(item, position);
        }
    }

    /**
     * Reselecting the current tab never fires either handler.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
