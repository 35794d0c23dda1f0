/*
 * Adapts a SafeRunnable to Callable: call() invokes it and returns its result, which SafeRunnable
 * gives as Unit.INSTANCE.
 */
package app.concurrent;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class FunctionCallable implements Callable {

    public final Function0 callback;

    public FunctionCallable(SafeRunnable runnable) {

        this.callback = runnable;
    }

    @Override
    public final Object call() {

        return this.callback.invoke();
    }
}
