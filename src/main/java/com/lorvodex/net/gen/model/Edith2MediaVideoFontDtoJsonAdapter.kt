/*
 * Reads and writes Edith2MediaVideoFontDto as a flat JSON object with seven keys. Three delegate
 * adapters, taken from Moshi once at construction, cover all seven keys: one for the two
 * BigDecimal fields, one for the four Strings and one for the topics array. fromJson accepts keys
 * in any order and builds the data class at the end. toJson emits keys in declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MediaVideoFontDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MediaVideoFontDto>() {

    /**
     * selectName returns a name's position in this list, so id is 0 and fontId is 6. Reordering
     * these names without changing the when branches would send values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "url", "icon", "md5", "type", "topics", "fontId")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "id")
    /**
     * Requested under the name url, but shared by url, icon, md5 and fontId, since all four are
     * plain strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableArrayOfEdith2ConfiglistTopicDtoAdapter: JsonAdapter<Array<Edith2ConfiglistTopicDto>?> =
        moshi.adapter(Array<Edith2ConfiglistTopicDto>::class.java, emptySet(), "topics")

    @Volatile
    private var constructorRef: Constructor<Edith2MediaVideoFontDto>? = null

    override fun toString(): String =
        HashUtils.build(45, "GeneratedJsonAdapter(Edith2MediaVideoFontDto)")

    override fun fromJson(reader: JsonReader): Edith2MediaVideoFontDto {
        var id: BigDecimal? = null
        var url: String? = null
        var icon: String? = null
        var md5: String? = null
        var type: BigDecimal? = null
        var topics: Array<Edith2ConfiglistTopicDto>? = null
        var fontId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableBigDecimalAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> md5 = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableBigDecimalAdapter.fromJson(reader)
                5 -> topics = nullableArrayOfEdith2ConfiglistTopicDtoAdapter.fromJson(reader)
                6 -> fontId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the input stay null, so {} yields an object with all seven properties
        // null.
        return Edith2MediaVideoFontDto(
            id = id,
            url = url,
            icon = icon,
            md5 = md5,
            type = type,
            topics = topics,
            fontId = fontId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2MediaVideoFontDto?) {
        // A null object is refused rather than written as JSON null. Callers that need null output
        // must wrap this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableBigDecimalAdapter.toJson(writer, value_.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("md5")
        nullableStringAdapter.toJson(writer, value_.md5)
        writer.name("type")
        nullableBigDecimalAdapter.toJson(writer, value_.type)
        writer.name("topics")
        nullableArrayOfEdith2ConfiglistTopicDtoAdapter.toJson(writer, value_.topics)
        writer.name("fontId")
        nullableStringAdapter.toJson(writer, value_.fontId)
        writer.endObject()
    }
}
