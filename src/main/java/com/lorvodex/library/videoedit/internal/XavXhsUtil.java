/*
 * Exposes typed config lookups, APM event tracking and debug logging as plain instance methods
 * with no state of their own. The getExp methods read LocalConfigHolder with defaults of 0, false,
 * 0.0 and the empty string. getCfgString reads ConfigStore with an empty-string default.
 */
package com.lorvodex.library.videoedit.internal;

import ab.LocalConfigHolder;

import com.lorvodex.android.apm_core.TrackProto;
import com.lorvodex.android.apm_core.TrackerEventDetail;

import java.util.HashMap;
import java.util.Map;

import config.ConfigStore;

import log.LogModule;
import log.LogLevel;
import log.Logger2;

public class XavXhsUtil {
    public int getExpInt(String key) {
        return LocalConfigHolder.INSTANCE.getValue(key, Integer.class, 0);
    }

    public boolean getExpBool(String key) {
        return LocalConfigHolder.INSTANCE.getValue(key, Boolean.class, false);
    }

    public double getExpDouble(String key) {
        return LocalConfigHolder.INSTANCE.getValue(key, Double.class, 0.0);
    }

    public String getExpString(String key) {
        return LocalConfigHolder.INSTANCE.getValue(key, String.class, "");
    }

    public String getCfgString(String key) {
        return ConfigStore.INSTANCE.getValue(key, String.class, "");
    }

    /**
     * Sends one event named by name at rate 1.0 and adds each map entry as an attribute; a null
     * map throws at entrySet.
     */
    public void trackApm(String name, HashMap<String, String> attributes) {
        TrackerEventDetail.Builder builder = new TrackerEventDetail.Builder();
        builder.eventName = name;
        builder.setRate(1.0);
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            builder.addAttribute(entry.getKey(), entry.getValue());
        }
        TrackProto.INSTANCE.track(builder);
    }

    /**
     * Every message is logged at DEBUG level under the "Lattice" tag with no throwable.
     */
    public void log(String message) {
        Logger2.log(LogModule.CAPA_LOG, "Lattice", message, null, LogLevel.DEBUG);
    }
}
