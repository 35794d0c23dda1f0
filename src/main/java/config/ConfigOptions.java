package config;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Settings the app hands the config centre at start. */
public final class ConfigOptions {
    public final Context context;
    public final Object environmentProvider;
    public boolean enabled;
    /** Reads go to the MMKV stores when set, to SharedPreferences otherwise. */
    public boolean useMmkv;
    public StoreFactory storeFactory;
    /** Keys dropped from the production store at start. */
    public final List<String> removedKeys = new ArrayList<>();
    /** Parameters for the native side of the config centre. */
    public final Map<String, String> nativeParams = new LinkedHashMap<>();

    public ConfigOptions(Context context, Object environmentProvider) {
        this.context = context;
        this.environmentProvider = environmentProvider;
    }
}
