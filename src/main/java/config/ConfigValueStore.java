package config;

import java.util.Map;

/** One environment's config values. */
public interface ConfigValueStore {

    ConfigEditor edit();

    Map<String, String> getAll();

    String getString(String key, String defaultValue);

    interface ConfigEditor {

        ConfigEditor resetVersion();

        boolean commit();

        ConfigEditor remove(String key);
    }
}
