/*
 * Supplies the callback that DebounceClickListener invokes for each accepted click, and passes the
 * interval through to the base class.
 */
package app.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener extends DebounceClickListener {
    public final Function1<View, Unit> callback;

    public ThrottledClickListener(long j, Function1<? super View, Unit> function1) {
        super(j);
        this.callback = (Function1<View, Unit>) function1;
    }
}
