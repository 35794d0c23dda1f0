/*
 * A zero-argument Kotlin function object that, when invoked, writes each frame of the calling
 * thread's current stack trace to the debug log under the ActionManager tag and then returns Unit.
 */
package actiontrace;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.device.MediaHelper;

public final class StackTraceLogger extends Lambda implements Function0 {
    public static final int arity = 0;

    static {
        new StackTraceLogger();
    }

    public StackTraceLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stackTrace) {
            MediaHelper.logDebug("ActionManager", String.valueOf(element));
        }
        return Unit.INSTANCE;
    }
}
