/*
 * Error consumer passed to subscribe in PermissionRequestAction; it takes each Throwable and drops
 * it, so a stream error ends the request quietly.
 */
package app.permission;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    
    public static final IgnoreErrorConsumer errorHandler = new IgnoreErrorConsumer<>();
    
    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
