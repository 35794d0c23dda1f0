/*
 * Sets a view's click listener so that clicks reach function1 at most once per 250 ms.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickBinder {
    public static void bindThrottledClick(View view, Function1 function1) {
        view.setOnClickListener(new ThrottledClickListener(250L, function1));
    }
}
