package app.json2;

import com.google.gson.GsonBuilder;

import lambda.LambdaBase;

import kotlin.jvm.functions.Function0;

import stdlib.Lazy2;

/**
 * Two shared Gson instances, each built through a singleton provider. prettyGson indents its
 * output; compactGson uses the GsonBuilder defaults.
 */
public final class GsonHolder {
    public static final Lazy2 prettyGson = new Lazy2(PrettyGsonProvider.INSTANCE);
    public static final Lazy2 compactGson = new Lazy2(CompactGsonProvider.INSTANCE);

    public static final class PrettyGsonProvider extends LambdaBase implements Function0 {
        public static final PrettyGsonProvider INSTANCE = new PrettyGsonProvider();

        public PrettyGsonProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new GsonBuilder().setPrettyPrinting().create();
        }
    }

    public static final class CompactGsonProvider extends LambdaBase implements Function0 {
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
