/*
 * Logs a throwable passed to it under a fixed dialog log tag and returns Unit. It is shared
 * through INSTANCE.
 */
package app.dialog;

import function.Function1;
import kotlin.jvm.internal.Lambda;
import log.Logger2;
import kotlin.Unit;

public final class ErrorLogger extends Lambda implements Function1 {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    public Object invoke(Object obj) {
        // Input that is not a Throwable fails this cast with ClassCastException.
        Throwable th = (Throwable) obj;
        Logger2.errorOnlyThrowable("XYAlertDialog", th);
        return Unit.INSTANCE;
    }
}
