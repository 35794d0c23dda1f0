/*
 * Stand-in for the config centre's native bridge (its native library can't be had here). init keeps
 * the parameters the config options hand it; nothing native is loaded.
 */
package com.lorvodex.configcenter.nativeapi;

import java.util.Collections;
import java.util.Map;

public final class ConfigNativeApiWrapper {
    private static final ConfigNativeApiWrapper INSTANCE = new ConfigNativeApiWrapper();
    private Map<String, String> params = Collections.emptyMap();

    public static ConfigNativeApiWrapper getInstance() {
        return INSTANCE;
    }

    public void init(Map<String, String> params) {
        this.params = params == null ? Collections.<String, String>emptyMap() : params;
    }

}
