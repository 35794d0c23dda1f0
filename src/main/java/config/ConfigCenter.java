package config;

/** Holds the config centre's stores once DotApplication has made them. */
public final class ConfigCenter {

    public static final ConfigCenter store = new ConfigCenter();

    public Object environmentProvider;
    public ConfigStore2 productionStore;
    public ConfigStore2 developmentStore;
    public ConfigStore2 versionStore;
    public volatile boolean initialized;

    private ConfigCenter() {
    }
}
