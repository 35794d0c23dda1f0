/*
 * On each click, passes the negation of the stored flag to the callback.
 */
package app.ascii.sticker;

import android.view.View;

import function.Function1;

import com.soltarex.dooo0t.ascii.AsciiActivity;

import java.util.List;

public final class ToggleClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final boolean flag;

    public ToggleClickListener(Function1 function1, boolean z) {
        this.callback = function1;
        this.flag = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List list = AsciiActivity.charsetTypes;
        Function1 function1 = this.callback;
        boolean z = this.flag;
        // The flag is fixed at construction, so every click sends the same value. Toggling again
        // requires a new listener built with the new flag.
        function1.invoke(!z ? Boolean.TRUE : Boolean.FALSE);
    }
}
