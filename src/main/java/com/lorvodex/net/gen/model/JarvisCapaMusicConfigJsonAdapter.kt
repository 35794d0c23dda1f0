/*
 * Converts JarvisCapaMusicConfig to and from a JSON object with the keys cdColor, singer,
 * performer and cdIcon. One String adapter is taken from Moshi at construction and reused for all
 * four keys. fromJson collects values into locals while it scans the keys, and it builds the
 * object only after endObject. toJson writes all four keys in the same fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.hash.HashUtils

class JarvisCapaMusicConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaMusicConfig>() {
    /**
     * The position of a name in this list is its branch number in fromJson, so 0 is cdColor and 3
     * is cdIcon.
     */
    private val options: Options =
        Options.of("cdColor", "singer", "performer", "cdIcon")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): JarvisCapaMusicConfig {
        var cdColor: String? = null
        var singer: String? = null
        var performer: String? = null
        var cdIcon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value and a missing key stays null. For example,
            // {"singer":"A","singer":"B"} gives singer B and cdIcon null.
            when (reader.selectName(options)) {
                0 -> cdColor = stringAdapter.fromJson(reader)
                1 -> singer = stringAdapter.fromJson(reader)
                2 -> performer = stringAdapter.fromJson(reader)
                3 -> cdIcon = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are passed over by skipping both the name and the value, so the
                    // loop resumes on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JarvisCapaMusicConfig(
            cdColor = cdColor,
            singer = singer,
            performer = performer,
            cdIcon = cdIcon
        )
    }

    override fun toString(): String = HashUtils.build(43, "GeneratedJsonAdapter(JarvisCapaMusicConfig)")

    override fun toJson(writer: JsonWriter, value: JarvisCapaMusicConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdColor")
        stringAdapter.toJson(writer, value.cdColor)
        writer.name("singer")
        stringAdapter.toJson(writer, value.singer)
        writer.name("performer")
        stringAdapter.toJson(writer, value.performer)
        writer.name("cdIcon")
        stringAdapter.toJson(writer, value.cdIcon)
        writer.endObject()
    }
}
