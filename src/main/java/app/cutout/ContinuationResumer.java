package app.cutout;

import function.Function1;

import kotlin.Unit;

/**
 * Resumes the continuation with the received value while it is still active.
 */
public final class ContinuationResumer implements Function1 {
    public final coroutine.ActiveContinuation<Object> continuation;

    public ContinuationResumer(coroutine.ActiveContinuationImpl continuation) {
        this.continuation = continuation;
    }

    /**
     * Resumes only while the continuation is active, so a value arriving after cancellation or
     * completion is dropped instead of resuming it a second time.
     */
    @Override
    public final Object invoke(Object arg) {
        coroutine.ActiveContinuation<Object> cont = continuation;
        if (cont.isActive()) {
            cont.resumeWith(arg);
        }
        return Unit.INSTANCE;
    }
}
