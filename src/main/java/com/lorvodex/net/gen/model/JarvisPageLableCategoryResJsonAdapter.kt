/*
 * Maps JarvisPageLableCategoryRes to and from a JSON object with one categories array. fromJson
 * reads that array through Moshi's array adapter, which delegates each element to the adapter
 * resolved for JarvisPageLableCategory, and it skips other keys. toJson writes the array back
 * under the same key.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JarvisPageLableCategoryResJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisPageLableCategoryRes>() {

    private var options: JsonReader.Options
    @Volatile
    private var constructorRef: Constructor<JarvisPageLableCategoryRes?>? = null

    private var nullableArrayOfJarvisPageLableCategoryAdapter: JsonAdapter<Array<JarvisPageLableCategory>?>

    init {
        options = JsonReader.Options.of(
            "categories"
        )

        // [] gives an empty array, and a JSON null or a missing key gives null.
        nullableArrayOfJarvisPageLableCategoryAdapter = moshi.adapter<Array<JarvisPageLableCategory>?>(
            Types.arrayOf(JarvisPageLableCategory::class.java),
            emptySet(),
            "categories"
        ).nullSafe()
    }

    override fun toString(): String = HashUtils.hash(48, "GeneratedJsonAdapter(JarvisPageLableCategoryRes)")

    override fun fromJson(reader: JsonReader): JarvisPageLableCategoryRes {
        var categories: Array<JarvisPageLableCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If categories appears twice, the second array replaces the first.
                0 -> categories = nullableArrayOfJarvisPageLableCategoryAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1, the name is still pending, so it is skipped
                    // first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisPageLableCategoryRes(
            categories = categories
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisPageLableCategoryRes?) {
        // Throws for a null model. Writing a JSON null requires a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        // A null categories value is written through nullValue, and the writer drops it unless
        // serializeNulls is on.
        nullableArrayOfJarvisPageLableCategoryAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}
