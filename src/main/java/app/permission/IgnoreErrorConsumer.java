package app.permission;

import yg.f_2;

/**
 * Swallows every error, so a failed request never crashes as an unhandled error. Neither callback
 * runs, and the dialog stays shown.
 */
public final class IgnoreErrorConsumer<T> implements f_2 {
    
    public static final IgnoreErrorConsumer errorHandler = new IgnoreErrorConsumer<>();
    
    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
