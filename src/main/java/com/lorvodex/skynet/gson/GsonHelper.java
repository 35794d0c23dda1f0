/*
 * Supplies a Boolean TypeAdapter that accepts JSON booleans, numbers and strings, and a factory
 * that registers it for both Boolean and primitive boolean in a fresh Gson. Strings go through
 * Boolean.parseBoolean, so only "true" in any letter case reads as true and "1" or "yes" read as
 * false. JSON null reads as null.
 */
package com.lorvodex.skynet.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Helps generate {@link Gson} instances that read booleans leniently.
 *
 */
@Deprecated
public final class GsonHelper {
    public static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader in) throws IOException {
            Boolean result = null;
            switch (in.peek()) {
                case BOOLEAN:
                    result = in.nextBoolean();
                    break;

                case NUMBER:
                    // Any nonzero integer is true, e.g. 2 or -1. nextInt throws for values such as
                    // 1.5 or numbers outside int range instead of rounding.
                    result = in.nextInt() != 0;
                    break;

                case STRING:
                    result = Boolean.parseBoolean(in.nextString());
                    break;

                case NULL:
                    in.nextNull();
                    result = null;
                    break;

                default:
                    // Arrays and objects are consumed whole so the reader moves past the value;
                    // the result stays null.
                    in.skipValue();
                    break;
            }

            return result;
        }

        @Override
        public void write(JsonWriter jsonWriter, Boolean aBoolean) throws IOException {
            if (aBoolean == null) {
                // A null Boolean is written as false, so null does not survive a write-then-read
                // round trip.
                jsonWriter.value(false);
            } else {
                jsonWriter.value(aBoolean.booleanValue());
            }
        }
    };

    public static Gson gson;

    /**
     * Generate a {@link Gson} instance that accepts booleans, numbers and strings as booleans.
     */
    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder
                .registerTypeAdapter(Boolean.class, booleanAdapter)
                .registerTypeAdapter(boolean.class, booleanAdapter);
        return gsonBuilder.create();
    }
}
