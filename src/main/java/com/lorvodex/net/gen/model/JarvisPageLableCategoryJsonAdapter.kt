/*
 * Reads and writes JarvisPageLableCategory as a JSON object with name, type, suggested and
 * searchPlaceholder. fromJson reads the strings through one nullable string adapter and suggested
 * through a nullable boolean adapter, skipping unknown keys. It then calls the constructor with
 * all four values. toJson writes the four keys in the order they appear in options.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class JarvisPageLableCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisPageLableCategory>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisPageLableCategory?>? = null

    private var nullableStringAdapter: JsonAdapter<String?>
    private var stringAdapter: JsonAdapter<String>
    private var nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        options = JsonReader.Options.of(
            "name",
            "type",
            "suggested",
            "searchPlaceholder"
        )

        // The "name" label only shows up in lookup error messages. This adapter is used for name,
        // type and searchPlaceholder.
        nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "name"
        ).nullSafe()
        stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "type"
        )
        // This adapter reads through nextBoolean, so a quoted "false" or a 0 throws
        // JsonDataException instead of being converted.
        nullableBooleanAdapter = moshi.adapter<Boolean?>(
            Boolean::class.java,
            emptySet(),
            "suggested"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(45, "GeneratedJsonAdapter(JarvisPageLableCategory)")

    override fun fromJson(reader: JsonReader): JarvisPageLableCategory {
        var name: String? = null
        var type: String? = null
        var suggested: Boolean? = null
        var searchPlaceholder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                // The type key is read as nullable, so a JSON null or a missing type leaves it
                // null.
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> suggested = nullableBooleanAdapter.fromJson(reader)
                3 -> searchPlaceholder = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // JarvisPageLableCategory gives name and type no defaults, so they must always be
        // supplied. Passing the locals satisfies that even when the keys were missing, because the
        // locals are then null.
        return JarvisPageLableCategory(
            name = name,
            type = type,
            suggested = suggested,
            searchPlaceholder = searchPlaceholder
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisPageLableCategory?) {
        // A null category is refused here. A nullSafe() wrapper is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        // The type value is written through the nullable string adapter, matching how it is read.
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("suggested")
        nullableBooleanAdapter.toJson(writer, value.suggested)
        writer.name("searchPlaceholder")
        nullableStringAdapter.toJson(writer, value.searchPlaceholder)
        writer.endObject()
    }
}
