/*
 * Converts JarvisCapaGenerateOneKeyStyleResponse to and from a JSON object holding one "styles"
 * key, and hands the array itself to an adapter looked up from Moshi at construction. fromJson
 * keeps the last "styles" value and skips any other key; toJson writes the key back.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** ADAPTER FOR [the JarvisCapaGenerateOneKeyStyleResponse][JarvisCapaGenerateOneKeyStyleResponse] MODEL */
class JarvisCapaGenerateOneKeyStyleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaGenerateOneKeyStyleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("styles")
    private val nullableArrayOfJarvisCapaOneKeyStyleDTOAdapter: JsonAdapter<Array<JarvisCapaOneKeyStyleDTO>?> =
        moshi.adapter(Array<JarvisCapaOneKeyStyleDTO>::class.java, emptySet(), "styles")
    @Volatile
    private var constructorRef: Constructor<JarvisCapaGenerateOneKeyStyleResponse>? = null

    /**
     * Capacity 59 matches the result exactly: 21 prefix characters, 37 for the model name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(JarvisCapaGenerateOneKeyStyleResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JarvisCapaGenerateOneKeyStyleResponse {
        // Stays null if the key is absent or holds JSON null.
        var styles: Array<JarvisCapaOneKeyStyleDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> styles = nullableArrayOfJarvisCapaOneKeyStyleDTOAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key's name and value must both be consumed before hasNext can
                    // reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisCapaGenerateOneKeyStyleResponse(styles = styles)
    }

    override fun toJson(writer: JsonWriter, value_: JarvisCapaGenerateOneKeyStyleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("styles")
        // The key is written even when the array is null; the writer's serializeNulls setting
        // decides whether a null pair appears in the output.
        nullableArrayOfJarvisCapaOneKeyStyleDTOAdapter.toJson(writer, value_.styles)
        writer.endObject()
    }
}
