/*
 * Exposes the shared action that prints a throwable's stack trace.
 */
package app.concurrent;

public final class ExceptionHandlers {

    public static final PrintStackTraceAction printErrorAction = PrintStackTraceAction.INSTANCE;
}
