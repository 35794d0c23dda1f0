/*
 * Creates a ConfigCenterStore for a requested environment; every store it creates shares this
 * factory's ConfigOptions.
 */
package app.config;

import config.ConfigEnvironment;
import config.ConfigOptions;
import config.StoreFactory;

import kotlin.NoWhenBranchMatchedException;

public final class EnvironmentStoreFactory implements StoreFactory {

    public final ConfigOptions options;

    public EnvironmentStoreFactory(ConfigOptions options) {
        this.options = options;
    }

    @Override // config.StoreFactory
    public final ConfigCenterStore createStore(ConfigEnvironment env) {
        // Every known environment yields a new ConfigCenterStore with the same options, and the
        // environment alone selects its file names. Any other value throws
        // NoWhenBranchMatchedException.
        switch (env) {
            case PRODUCTION:
                return new ConfigCenterStore(env, this.options);
            case DEVELOPMENT:
                return new ConfigCenterStore(env, this.options);
            case VERSION:
                return new ConfigCenterStore(env, this.options);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
