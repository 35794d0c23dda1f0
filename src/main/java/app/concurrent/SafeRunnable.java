package app.concurrent;

import async.AsyncBlock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SafeRunnable extends Lambda implements Function0 {

    public final Function1 body;

    public final GenericHolder owner;

    public final Function1 onError;

    public SafeRunnable(AsyncBlock block, GenericHolder holder, Function1 errorHandler) {

        super(0);

        this.body = block;
        this.owner = holder;
        this.onError = errorHandler;
    }

    /**
     * Runs body with owner. Any Throwable, including a failed cast of the result, goes to onError
     * if one is set and is dropped otherwise. The result is Unit.INSTANCE either way.
     */
    @Override
    public final Object invoke() {
        try {

            Unit result = (Unit) this.body.invoke(this.owner);
        } catch (Throwable t) {
            // Exceptions thrown by onError itself are not caught.
            Function1 handler = this.onError;
            Unit handled = handler == null ? null : (Unit) handler.invoke(t);

            if (handled == null) {

                Unit unit = Unit.INSTANCE;
            }
        }

        return Unit.INSTANCE;
    }
}
