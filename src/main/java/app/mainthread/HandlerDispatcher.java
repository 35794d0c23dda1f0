/*
 * Abstract base for main-thread coroutine dispatchers that also support delays; timeouts fall back
 * to Delay's default implementation, not a handler-specific one.
 */
package app.mainthread;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

}
