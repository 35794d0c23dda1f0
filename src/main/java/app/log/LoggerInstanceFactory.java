/*
 * Zero-argument factory that the lazy holder in Logger invokes on first access to build the shared
 * Logger instance.
 */
package app.log;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LoggerInstanceFactory extends Lambda implements Function0 {
    public static final LoggerInstanceFactory INSTANCE = new LoggerInstanceFactory();
    public LoggerInstanceFactory() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new Logger();
    }
}
