/*
 * Back-invoked callback that forwards the back event by mode: mode 0 passes the target as a Kotlin
 * Function0 to the dispatcher's Api33Impl helper, and any other mode runs the target as a
 * Runnable.
 */
package app.ui;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.functions.Function0;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int mode;
    public final Object target;

    public BackCallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.mode) {
            case 0:
                OnBackPressedDispatcher.Api33Impl.a((Function0) this.target);
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
