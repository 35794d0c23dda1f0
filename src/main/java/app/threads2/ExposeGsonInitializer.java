/*
 * Factory for a pretty-printing Gson that serializes and deserializes only fields marked with
 * Gson's Expose annotation; each invoke call creates a fresh instance.
 */
package app.threads2;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ExposeGsonInitializer extends Lambda implements Function0 {
    public static final ExposeGsonInitializer INSTANCE = new ExposeGsonInitializer();

    public ExposeGsonInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation().create();
    }
}
