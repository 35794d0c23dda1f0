package config;

/** Makes the store of one environment. */
public interface StoreFactory {

    ConfigStore2 createStore(ConfigEnvironment env);
}
