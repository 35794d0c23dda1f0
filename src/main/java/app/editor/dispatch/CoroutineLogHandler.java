package app.editor.dispatch;

import kotlin.jvm.functions.Function2;

import log.Logger2;

import tk.y;

import vh.f_2;

/**
 * A coroutine exception handler that only logs. As its own context element it answers fold, get,
 * minusKey and plus with the default element behaviour.
 */
public final class CoroutineLogHandler implements y {

    public static final CoroutineLogHandler INSTANCE = new CoroutineLogHandler();

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super f_2.b_2, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final <E extends f_2.b_2> E get(f_2.c_2<E> key) {
        return f_2.b_2.a_2.a(this, key);
    }

    @Override
    public final f_2.c_2<?> getKey() {
        return y.a_2.a;
    }

    @Override
    public final void handleException(f_2 context, Throwable exception) {
        // The exception is logged and not rethrown.
        Logger2.errorThrowable("Coroutine", "Capa Coroutine Exception:", exception);
    }

    @Override
    public final f_2 minusKey(f_2.c_2<?> key) {
        return f_2.b_2.a_2.b(this, key);
    }

    @Override
    public final f_2 plus(f_2 context) {
        return f_2.a_2.a(this, context);
    }
}
