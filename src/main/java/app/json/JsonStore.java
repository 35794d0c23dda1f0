package app.json;

import com.google.gson.Gson;

import app.provider.ProviderFunction;

import kotlin.Lazy;

public final class JsonStore {
    public final Gson gson = new Gson();

    public final Lazy store = kotlin.LazyKt.lazy(new ProviderFunction(5));

    /**
     * The int argument is ignored, so every instance starts the same way.
     */
    public JsonStore(int i) {
    }
}
