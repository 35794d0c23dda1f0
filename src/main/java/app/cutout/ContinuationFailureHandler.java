/*
 * Adapts a Google Play services task failure callback to a coroutine continuation, so a failed
 * task resumes the waiting caller with the task's exception.
 */
package app.cutout;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Result;

/**
 * Resumes the continuation with a failure while it is still active.
 */
public final class ContinuationFailureHandler implements OnFailureListener {
    public final coroutine.ActiveContinuation<Object> continuation;

    public ContinuationFailureHandler(coroutine.ActiveContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception ex) {
        coroutine.ActiveContinuation<Object> cont = continuation;
        if (cont.isActive()) {
            // Wrapping the exception in Result.Failure makes the waiting caller see ex thrown
            // instead of receiving it as a value.
            cont.resumeWith(new Result.Failure(ex));
        }
    }
}
