/*
 * A singleton lazy initializer that opens the CounterStore named config_center_options, where
 * MmkvConfigStore keeps its migration flags.
 */
package app.config;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import storage.CounterStore;

public final class ConfigOptionsProvider extends Lambda implements Function0 {

    public static final ConfigOptionsProvider INSTANCE = new ConfigOptionsProvider();

    public ConfigOptionsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CounterStore.open("config_center_options");
    }
}
