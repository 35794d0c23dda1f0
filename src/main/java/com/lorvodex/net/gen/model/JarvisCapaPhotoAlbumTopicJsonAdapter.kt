/*
 * Converts between JarvisCapaPhotoAlbumTopic and a JSON object holding the string keys id, link,
 * name and pageId. fromJson keeps one local per key and matches each name against the options
 * table. It skips any other key along with its whole value, then builds the topic from the locals.
 * toJson writes the four keys back in a fixed order under the same names, so its output reads back
 * through fromJson.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class JarvisCapaPhotoAlbumTopicJsonAdapter(moshi: Moshi) : JsonAdapter<JarvisCapaPhotoAlbumTopic>() {

    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must keep this order: "name" is index 2 and fills name.
     */
    private val options: Options = Options.of(
            "id",
            "link",
            "name",
            "pageId"
    )

    /**
     * Looked up once at construction and reused for every key; "id" is only the property name
     * passed along with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
        emptySet(),
        "id"
    )

    @Volatile
    private var constructorRef: Constructor<JarvisCapaPhotoAlbumTopic>? = null

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(JarvisCapaPhotoAlbumTopic)") }

    override fun fromJson(reader: JsonReader): JarvisCapaPhotoAlbumTopic {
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JarvisCapaPhotoAlbumTopic(
            id = id,
            link = link,
            name = name,
            pageId = pageId
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisCapaPhotoAlbumTopic?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("pageId")
        nullableStringAdapter.toJson(writer, value.pageId)
        writer.endObject()
    }
}
