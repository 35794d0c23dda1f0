/*
 * A Disposable that wraps a Runnable and runs it on disposal; a null reference marks it as
 * disposed.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet(null) hands the runnable to only one of several concurrent dispose calls,
            // so it runs at most once; the get() check skips the write when already disposed.
            Object andSet = getAndSet(null);
            if (andSet != null) {
                ((Runnable) andSet).run();
            }
        }
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
    }
}
