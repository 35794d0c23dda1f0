/*
 * Wraps an int callback. Action 0 forwards the int unchanged, and any other action wraps it in an
 * UpdateFabricPhotoBorderWidth editor action before forwarding.
 */
package app.ascii.sticker;

import function.Function1;

import com.soltarex.dooo0t.ascii.AsciiActivity;

import java.util.List;

import app.knit2.EditorAction2;
import kotlin.Unit;

public final class IntCallbackAdapter implements Function1 {
    public final int action;
    public final Function1 callback;

    public IntCallbackAdapter(int i, Function1 function1) {
        this.action = i;
        this.callback = function1;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        Function1 function1;
        int i;
        // Both branches require an Integer argument. The wrapped callback's return value is
        // discarded and Unit is returned.
        switch (this.action) {
            case 0:
                i = ((Integer) obj).intValue();
                function1 = this.callback;
                List list = AsciiActivity.charsetTypes;
                function1.invoke(Integer.valueOf(i));
                return Unit.INSTANCE;
            default:
                i = ((Integer) obj).intValue();
                function1 = this.callback;
                function1.invoke(new EditorAction2.UpdateFabricPhotoBorderWidth(i));
                return Unit.INSTANCE;
        }
    }
}
