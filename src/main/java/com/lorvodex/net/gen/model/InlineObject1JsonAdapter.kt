/*
 * Reads and writes InlineObject1 for Moshi as a one-key JSON object. fromJson picks out "status"
 * with a boxed Int delegate and skips any other key together with its value. toJson writes
 * "status" back, and Moshi's writer drops it when it is null unless serializeNulls is on.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class InlineObject1JsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject1>() {
    private var nullableIntAdapter = moshi.adapter<Int>(
            Int::class.javaObjectType, 
            emptySet(), 
            "status"
        )
    private var options = JsonReader.Options.of("status")
    @Volatile
    private var constructorRef: Constructor<InlineObject1>? = null
    /**
     * A capacity of 35 matches the length of the fixed text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(InlineObject1)")
    }

    override fun fromJson(reader: JsonReader): InlineObject1 {
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "status" key or with {"status":null}, status stays null. If the key repeats, the
        // last value wins.
        return InlineObject1(status = status)
    }

    override fun toJson(writer: JsonWriter, value: InlineObject1?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
