/*
 * Reads and writes Edith2OnboardingConfig as a JSON object whose only recognized key is extraMap,
 * delegating the value to an adapter Moshi provides at construction. fromJson discards every other
 * key and leaves extraMap null when the key is absent. toJson always writes the extraMap name
 * before delegating its value.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2OnboardingConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2OnboardingConfig>() {

    /**
     * Holds one name, so selectName returns 0 for extraMap and -1 for anything else.
     */
    private var options: JsonReader.Options = JsonReader.Options.of("extraMap")
    private var nullableEdith2ConfiglistOboardingExtraMapAdapter: JsonAdapter<Edith2ConfiglistOboardingExtraMap?> =
        moshi.adapter(Edith2ConfiglistOboardingExtraMap::class.java, emptySet(), "extraMap")

    @Volatile
    private var constructorRef: Constructor<Edith2OnboardingConfig>? = null

    override fun toString(): String =
        HashUtils.build(44, "GeneratedJsonAdapter(Edith2OnboardingConfig)")

    override fun fromJson(reader: JsonReader): Edith2OnboardingConfig {
        var extraMap: Edith2ConfiglistOboardingExtraMap? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If extraMap appears more than once, the later value replaces the earlier one.
                0 -> extraMap = nullableEdith2ConfiglistOboardingExtraMapAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2OnboardingConfig(extraMap = extraMap)
    }

    override fun toJson(writer: JsonWriter, value_: Edith2OnboardingConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extraMap")
        nullableEdith2ConfiglistOboardingExtraMapAdapter.toJson(writer, value_.extraMap)
        writer.endObject()
    }
}
