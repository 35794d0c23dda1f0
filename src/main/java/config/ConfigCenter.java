package config;

/** Holds the config centre's stores once DotApplication has made them. */
public final class ConfigCenter {

    public static final ConfigCenter store = new ConfigCenter();

    public Object environmentProvider;
    public ConfigValueStore productionStore;
    public ConfigValueStore developmentStore;
    public ConfigValueStore versionStore;
    public volatile boolean initialized;

    private ConfigCenter() {
    }
}
