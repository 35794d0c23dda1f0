package app.json;

import com.google.gson.Gson;

import storage.CounterStore;

import kotlin.Lazy;

public final class JsonStore {
    public final Gson gson = new Gson();

    /** The app's key-value store, where drafts are kept as JSON. */
    public final Lazy<CounterStore> store = kotlin.LazyKt.lazy(CounterStore::defaultStore);

    /**
     * The int argument is ignored, so every instance starts the same way.
     */
    public JsonStore(int i) {
    }
}
