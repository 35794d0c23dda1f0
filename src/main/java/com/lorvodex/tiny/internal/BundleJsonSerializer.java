package com.lorvodex.tiny.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleJsonSerializer {
    public static final ValueFormatter<Object> DEFAULT_FORMATTER = new ValueFormatter<Object>() {
        @Override
        public String format(Object v) {
            return v.toString();
        }
    };
    public static final Map<Class<?>, ValueFormatter<?>> FORMATTERS = new HashMap<>();

    static {
        ValueFormatter bytesFormatter = (ValueFormatter<byte[]>) Arrays::toString;
        MiscHandles.putPair(FORMATTERS, byte[].class, bytesFormatter);
        MiscHandles.putPair(FORMATTERS, StackTraceElement[].class, (ValueFormatter<StackTraceElement[]>) Arrays::toString);
        MiscHandles.putPair(FORMATTERS, Bundle.class, (ValueFormatter<Bundle>) BundleJsonSerializer::bundleToJson);
    }

    public interface ValueFormatter<T> {

        String format(T v);

    }

    public static String bundleToJson(Bundle bundle) {
        try {
            if (bundle == null) {
                return null;
            }

            Set<String> keySet = MethodRegistry.setHandle.invoke(bundle);
            JSONObject json = new JSONObject();
            if (keySet != null) {
                Iterator iterator = CollectionCalls.iterator(keySet);
                while (IteratorCalls.hasNext(iterator)) {
                    String key = (String) IteratorCalls.next(iterator);
                    try {
                        JsonCalls.put(json, key, MethodRegistry.getHandle.invoke(bundle, key));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            try {
                return JsonCalls.toStringHandle.invoke(json, 1);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static <T> String formatValue(Object input) {
        String result = null;
        if (input == null) {
            return null;
        }
        ValueFormatter formatter = (ValueFormatter) MiscHandles.callPair(FORMATTERS, ReflectValueCaster.toClass(input));
        if (formatter != null) {
            result = formatter.format(input);
        } else {
            result = DEFAULT_FORMATTER.format(input);
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
