package app.media4;

import java.lang.reflect.Method;

import net.dorraro.SystemPropertiesAccess;

/**
 * Reads android.os.SystemProperties through reflection; def when the property cannot be read.
 */
public final class SystemProperties {
    private SystemProperties() {
    }

    public static String get(String key, String def) {
        Method get = SystemPropertiesAccess.getMethod;
        if (get == null) {
            return def;
        }
        try {
            Object value = get.invoke(null, key, def);
            return value != null ? (String) value : def;
        } catch (Exception e) {
            return def;
        }
    }
}
