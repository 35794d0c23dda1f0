/*
 * Cancellation callback: it is invoked with the cause, which it ignores, and removes the pending
 * dispatch task from the context's handler so that task never resumes the cancelled continuation.
 */
package app.mainthread;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RemoveCallbackAction extends Lambda implements Function1 {
    public final HandlerContext view;
    public final Runnable callback;

    public RemoveCallbackAction(HandlerContext context, HandlerDispatchTask handlerDispatchTask) {
        super(1);
        this.view = context;
        this.callback = handlerDispatchTask;
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable it = (Throwable) cause;
        view.handler.removeCallbacks(callback);
        return Unit.INSTANCE;
    }

}
