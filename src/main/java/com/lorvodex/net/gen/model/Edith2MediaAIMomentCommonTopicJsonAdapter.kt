/*
 * Converts Edith2MediaAIMomentCommonTopic to and from a JSON object with the keys id, link, name
 * and pageId, all read and written through one nullable String adapter obtained from Moshi.
 * fromJson walks the object's members and matches each name against the prebuilt options table, so
 * the returned index picks which local to fill. Any key absent from the input leaves its property
 * null. toJson always writes all four keys, emitting JSON null for null properties.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2MediaAIMomentCommonTopicJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentCommonTopic>() {
    /**
     * The index order here must match the when branches in fromJson: id is 0, link 1, name 2 and
     * pageId 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "name", "pageId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Edith2MediaAIMomentCommonTopic>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentCommonTopic)"

    override fun fromJson(reader: JsonReader): Edith2MediaAIMomentCommonTopic {
        var id: String? = null
        var link: String? = null
        var name: String? = null
        var pageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> pageId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name not in options, so both the name and its
                    // whole value are skipped and extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2MediaAIMomentCommonTopic(
            id = id,
            link = link,
            name = name,
            pageId = pageId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2MediaAIMomentCommonTopic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pageId")
        nullableStringAdapter.toJson(writer, value_.pageId)
        writer.endObject()
    }
}
