package config;

/** Makes the store of one environment. */
public interface StoreFactory {

    ConfigValueStore createStore(ConfigEnvironment env);
}
