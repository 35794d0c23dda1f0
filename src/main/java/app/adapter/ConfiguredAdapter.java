/*
 * Adapter that passes its AdapterConfig unchanged to BaseAdapter and adds nothing.
 */
package app.adapter;

import adapters.BaseAdapter;

import app.tags.AdapterConfig;

/**
 * 适配器
 */
public final class ConfiguredAdapter extends BaseAdapter {

    public ConfiguredAdapter(AdapterConfig config) {
        super(config);
    }
}
