/*
 * Maps a JSON object with a single "asides" key to Edith2ConfiglistAsidesRes and back. Each array
 * element goes through the Edith2ConfiglistAside adapter that Moshi supplies.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistAsidesResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistAsidesRes>() {

    /**
     * With one name, selectName yields 0 for "asides" and -1 for any other key.
     */
    private var options: Options = Options.of("asides")

    private var nullableArrayOfEdith2ConfiglistAsideAdapter:
            JsonAdapter<Array<Edith2ConfiglistAside>?> =
            moshi.adapter(Array<Edith2ConfiglistAside>::class.java, emptySet(), "asides")

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistAsidesRes>? = null
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistAsidesRes").append(')') }

    override fun fromJson(reader: JsonReader): Edith2ConfiglistAsidesRes {
        var asides: Array<Edith2ConfiglistAside>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The array adapter reads the whole nested array, delegating each element to the
                // aside adapter.
                0 -> asides = nullableArrayOfEdith2ConfiglistAsideAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appears, asides stays null, so {} produces asides = null.
        return Edith2ConfiglistAsidesRes(asides = asides)
    }

    /**
     * A null value throws here unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistAsidesRes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asides")
        nullableArrayOfEdith2ConfiglistAsideAdapter.toJson(writer, value_.asides)
        writer.endObject()
    }
}
