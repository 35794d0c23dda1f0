/*
 * Forwards a tapped popup row's position to the item callback, then dismisses the popup.
 */
package controls;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function1;

public final class PopupItemClick implements AdapterView.OnItemClickListener {
    public final Function1 callback;
    public final PopupWindow popup;

    public PopupItemClick(Function1 function1, PopupWindow popupWindow) {
        this.callback = function1;
        this.popup = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Integer valueOf = Integer.valueOf(position);
        // The callback runs before dismissal, so if it throws, the popup stays shown.
        this.callback.invoke(valueOf);
        this.popup.dismiss();
    }
}
