/*
 * Contract for a selection page: its select view, editing and showing state, subtitle, scrolling,
 * layout refresh and empty-state toggles.
 */
package page;

import app.device.DeviceUtils;

public interface MaterialSelectPage {
    MaterialSelectView getSelectView();

    Boolean isEditing();

    DeviceUtils getAdapterListener();

    String getSubtitle();

    void scrollToTop();

    void refreshLayout();
    Boolean isShowing();
    void showEmptyState();
    void hideEmptyState();
    void notifyDataChanged();
}
