/*
 * Acts as a single shared coroutine exception handler that logs uncaught coroutine failures as
 * errors. Its key is the standard exception-handler key, so adding it to a coroutine context makes
 * it the handler that context uses. The remaining context methods defer to the library's default
 * element behaviour.
 */
package app.editor.dispatch;

import kotlin.jvm.functions.Function2;

import log.Logger2;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineLogHandler implements CoroutineExceptionHandler {

    public static final CoroutineLogHandler INSTANCE = new CoroutineLogHandler();

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // As a single context element, folding applies the operation once, with this handler.
        return operation.invoke(initial, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return CoroutineExceptionHandler.Key;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The exception is only logged, not rethrown, so the failing coroutine does not crash the
        // process through this handler.
        Logger2.errorThrowable("Coroutine", "Capa Coroutine Exception:", exception);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
