/*
 * Reads and writes JarvisCapaGetFontStylesResponse as a JSON object whose only recognised key is
 * "fontStyles", and passes the JarvisCapaMediaVideoFontDto array to a nested Moshi adapter. Both
 * directions share the options list and the nested adapter set up once in the constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** ADAPTER FOR [the JarvisCapaGetFontStylesResponse][JarvisCapaGetFontStylesResponse] MODEL */
class JarvisCapaGetFontStylesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaGetFontStylesResponse>() {
    private var options: JsonReader.Options = JsonReader.Options.of("fontStyles")
    private var nullableArrayOfJarvisCapaMediaVideoFontDtoAdapter: JsonAdapter<Array<JarvisCapaMediaVideoFontDto>?> =
        moshi.adapter(Array<JarvisCapaMediaVideoFontDto>::class.java, emptySet(), "fontStyles")
    @Volatile
    private var constructorRef: Constructor<JarvisCapaGetFontStylesResponse>? = null

    /**
     * 53 is the exact length of the built string, so the builder never has to grow.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(JarvisCapaGetFontStylesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JarvisCapaGetFontStylesResponse {
        var fontStyles: Array<JarvisCapaMediaVideoFontDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one option, selectName yields 0 for "fontStyles" or -1 for anything else, so no
            // other branch is needed; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> fontStyles = nullableArrayOfJarvisCapaMediaVideoFontDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves fontStyles null, matching the constructor default.
        return JarvisCapaGetFontStylesResponse(fontStyles = fontStyles)
    }

    override fun toJson(writer: JsonWriter, value_: JarvisCapaGetFontStylesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fontStyles")
        nullableArrayOfJarvisCapaMediaVideoFontDtoAdapter.toJson(writer, value_.fontStyles)
        writer.endObject()
    }
}
