/*
 * Factory for a Gson that indents JSON across lines and keeps every field Gson includes by
 * default; GsonHolder builds it lazily once.
 */
package app.threads2;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PrettyGsonInitializer extends Lambda implements Function0 {
    public static final PrettyGsonInitializer INSTANCE = new PrettyGsonInitializer();

    public PrettyGsonInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new GsonBuilder().setPrettyPrinting().create();
    }
}
