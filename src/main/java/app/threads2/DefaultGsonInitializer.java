/*
 * Zero-argument factory, used through its shared instance, that builds a Gson with default
 * settings; GsonHolder wraps it in a lazy so it runs once, at first use.
 */
package app.threads2;

import com.google.gson.Gson;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultGsonInitializer extends Lambda implements Function0 {
    public static final DefaultGsonInitializer INSTANCE = new DefaultGsonInitializer();

    public DefaultGsonInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Gson();
    }
}
