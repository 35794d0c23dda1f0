/*
 * When the popup is dismissed, tells the album popup layout's listener that it is closed, passing
 * null and false, and then collapses the layout's indicator.
 */
package app.widget.listener;

import android.widget.PopupWindow;

import com.soltarex.album.select.widget.AlbumPopLayout;

public final class PopupDismissListener
        implements PopupWindow.OnDismissListener
{
    public final AlbumPopLayout popup;

    public PopupDismissListener(AlbumPopLayout popupWindow) {
        popup = popupWindow;
    }

    @Override
    public final void onDismiss() {
        AlbumPopLayout listener = popup;
        AlbumPopLayout.OnAlbumPopLayoutListener onAlbumPopLayoutListener = listener.listener;
        if (onAlbumPopLayoutListener != null) {
            onAlbumPopLayoutListener.onPopupStateChanged(null, false);
        }

        // The indicator collapses even when no listener is set.
        listener.setIndicatorExpanded(false);
    }
}
