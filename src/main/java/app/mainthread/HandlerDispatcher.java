package app.mainthread;

import coroutinecontext.CoroutineContext;

import coroutines.Delay;
import coroutines.DisposableHandle;
import coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {

    @Override
    public DisposableHandle scheduleTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        // Timeouts use Delay's default scheduling rather than being posted to a Handler.
        return Delay.DefaultImpls.scheduleTimeout(timeMillis, block, context);
    }

}
