/*
 * Base for disposables whose cleanup must run on the Android main thread: dispose sets an atomic
 * flag once, then runs onDispose directly or posts it to the main-thread scheduler.
 */
package disposable;

import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicBoolean;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        // compareAndSet lets exactly one caller through, so repeated or concurrent dispose calls
        // run onDispose at most once.
        if (disposed.compareAndSet(false, true)) {
            boolean isInMainThread;
            try {
                // On a thread without a looper, myLooper returns null, which compares unequal and
                // takes the posting path.
                isInMainThread = Looper.myLooper() == Looper.getMainLooper();
            } catch (Exception e) {
                throw ExceptionHelper.wrapOrThrow(e);
            }

            if (isInMainThread) {
                onDispose();
            } else {
                // not on the main thread: hand the disposal over to it
                AndroidSchedulers.mainThread()
                        .scheduleDirect(this::onDispose);
            }
        }

    }

    /** Releases what the subclass holds; runs once, on the main thread. */
    public abstract void onDispose();
}
