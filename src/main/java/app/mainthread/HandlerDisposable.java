/*
 * Disposable handle for a runnable posted to a HandlerContext's handler: dispose removes that
 * runnable, so it never runs if it has not run yet.
 */
package app.mainthread;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext context;
    public final Runnable callback;

    public HandlerDisposable(HandlerContext context, Runnable callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        context.handler.removeCallbacks(callback);
    }

}
