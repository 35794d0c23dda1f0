/*
 * Holds two shared Gson instances, one with pretty printing and one with default compact output,
 * each created through a Kotlin lazy whose initializer is the matching provider singleton.
 */
package app.json2;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class GsonHolder {
    /**
     * Built on the first getValue and reused afterwards; Kotlin's default lazy is synchronized, so
     * threads racing on first use share one Gson.
     */
    public static final Lazy prettyGson = kotlin.LazyKt.lazy(PrettyGsonProvider.INSTANCE);
    public static final Lazy compactGson = kotlin.LazyKt.lazy(CompactGsonProvider.INSTANCE);

    public static final class PrettyGsonProvider extends Lambda implements Function0 {
        public static final PrettyGsonProvider INSTANCE = new PrettyGsonProvider();

        public PrettyGsonProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new GsonBuilder().setPrettyPrinting().create();
        }
    }

    public static final class CompactGsonProvider extends Lambda implements Function0 {
        public static final CompactGsonProvider INSTANCE = new CompactGsonProvider();

        public CompactGsonProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new GsonBuilder().create();
        }
    }
}
