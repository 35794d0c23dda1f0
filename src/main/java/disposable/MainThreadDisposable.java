package disposable;

import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.task2.TaskRunnable;

import app.disposable.Subscription;

import executor.TaskExecutor;

public abstract class MainThreadDisposable implements Subscription {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        // compareAndSet lets the disposal body run at most once, even with concurrent calls.
        if (disposed.compareAndSet(false, true)) {
            boolean isInMainThread;
            try {
                // Main-thread check compares this thread's looper with the main looper.
                isInMainThread = Looper.myLooper() == Looper.getMainLooper();
            } catch (Exception e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }

            if (isInMainThread) {
                // The cast only succeeds when the concrete class is b_2.
                com.uber.autodispose.android.lifecycle.a_2.b_2 observer =
                        (com.uber.autodispose.android.lifecycle.a_2.b_2) this;
                observer.b.removeObserver(observer);
            } else {
                // not on the main thread: hand the disposal over to it
                TaskExecutor
                        .get()
                        .schedule(new TaskRunnable(this, 25));
            }
        }

    }
}
