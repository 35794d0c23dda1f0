/*
 * Supplies a coroutine exception handler, registered under CoroutineExceptionHandler.Key so it can
 * sit in a coroutine context; handleException does nothing, so any exception routed to it is
 * dropped.
 */
package app.mainthread;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

//Android对应的全局异常捕获器
public final class GlobalExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private volatile Object _preHandler;

    public GlobalExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {

    }

}
