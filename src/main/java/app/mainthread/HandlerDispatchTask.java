/*
 * Runnable that, when a handler runs it, resumes a waiting cancellable continuation with Unit on
 * the given HandlerContext.
 */
package app.mainthread;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

public final class HandlerDispatchTask implements Runnable {

    public final CancellableContinuation dispatcher;
    public final HandlerContext context;

    public HandlerDispatchTask(CancellableContinuationImpl dispatcher, HandlerContext context) {
        this.dispatcher = dispatcher;
        this.context = context;
    }

    @Override
    public final void run() {
        Unit unit = Unit.INSTANCE;
        // resumeUndispatched resumes within this call rather than dispatching again through
        // context.
        dispatcher.resumeUndispatched(context, unit);
    }

}
