/*
 * One-argument Kotlin function that casts its argument to Throwable, prints its stack trace and
 * returns Unit; INSTANCE is the shared copy.
 */
package app.concurrent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PrintStackTraceAction extends Lambda implements Function1 {

    public static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    public PrintStackTraceAction() {

        super(1);
    }

    @Override
    public final Object invoke(Object error) {

        ((Throwable) error).printStackTrace();

        return Unit.INSTANCE;
    }
}
