/*
 * Converts objects to and from JSON through one shared pretty-printing Gson instance; every method
 * is synchronized on the class, so calls from different threads run one at a time.
 */
package io.sentry.common.info;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

@Keep
public class JsonUtil {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * A failure prints its stack trace and yields null, so null means either a failed parse or a
     * JSON null.
     */
    public static synchronized <T> T fromJson(JsonReader reader, Type rawType){
        T result = null;
        try {
            result = GSON.fromJson(reader, rawType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Unlike the reader variant, a failure is dropped silently and returns null.
     */
    public static synchronized <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized String toJson(Object object) {
        return GSON.toJson(object);
    }
}
