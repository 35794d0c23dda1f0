/*
 * Forwards a row click in a list popup to the popup's item-select listener, passing only the
 * clicked position. The click is ignored when no listener is set.
 */
package app.widget.listener;

import android.view.View;
import android.widget.AdapterView;

import com.soltarex.album.api.data.MaterialSelectPageCfg;
import com.soltarex.album.select.widget.CommonListPopWindow;

public final class ListItemClickListener
        implements AdapterView.OnItemClickListener
{
    public final CommonListPopWindow listPopup;

    public ListItemClickListener(CommonListPopWindow listPopupWindow) {
        listPopup = listPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MaterialSelectPageCfg pageConfig;
        CommonListPopWindow cw = listPopup;
        pageConfig = cw.getSelectConfig();
        // The listener is fetched again on each click, so one set after this object was created is
        // still used.
        CommonListPopWindow.OnItemSelectListener listener = cw.getListener();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
