/*
 * Maps JarvisCapaOneKeyMusicDTO to and from a JSON object with nine keys. Three adapters taken
 * from Moshi at construction cover the field types. Strings serve id, url, md5, name and img,
 * boxed Ints serve startTime, endTime and duration, and a boxed Boolean serves isHighlight.
 * fromJson fills locals while scanning and builds the result only after endObject, so a read that
 * fails partway never yields a value.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaOneKeyMusicDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaOneKeyMusicDTO>() {
    /**
     * Positions in this list are the branch numbers in fromJson. For example, img is 7 because it
     * follows duration, so inserting a name here shifts every later branch.
     */
    private val options: Options =
        Options.of(
            "id",
            "url",
            "md5",
            "name",
            "startTime",
            "endTime",
            "duration",
            "img",
            "isHighlight"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java)
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType)
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType)

    @Volatile
    private var constructorRef: Constructor<JarvisCapaOneKeyMusicDTO>? = null

    /**
     * Any key may be missing, repeated or null. Missing keys stay null and a repeated key keeps
     * its last value, so {"duration":5,"duration":9} gives duration 9.
     */
    override fun fromJson(reader: JsonReader): JarvisCapaOneKeyMusicDTO {
        var id: String? = null
        var url: String? = null
        var md5: String? = null
        var name: String? = null
        var startTime: Int? = null
        var endTime: Int? = null
        var duration: Int? = null
        var img: String? = null
        var isHighlight: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not one of the nine.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> md5 = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> startTime = nullableIntAdapter.fromJson(reader)
                5 -> endTime = nullableIntAdapter.fromJson(reader)
                6 -> duration = nullableIntAdapter.fromJson(reader)
                7 -> img = nullableStringAdapter.fromJson(reader)
                8 -> isHighlight = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the value keeps the reader aligned on the next
                    // key, even when the unknown value is an object or an array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JarvisCapaOneKeyMusicDTO(
            id = id,
            url = url,
            md5 = md5,
            name = name,
            startTime = startTime,
            endTime = endTime,
            duration = duration,
            img = img,
            isHighlight = isHighlight
        )
    }

    override fun toString(): String = HashUtils.build(46, "GeneratedJsonAdapter(JarvisCapaOneKeyMusicDTO)")

    /**
     * All nine names are written, in options order. A null field still goes through its adapter,
     * and the writer's serializeNulls setting decides whether that name appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: JarvisCapaOneKeyMusicDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("md5")
        nullableStringAdapter.toJson(writer, value.md5)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("startTime")
        nullableIntAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        nullableIntAdapter.toJson(writer, value.endTime)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("isHighlight")
        nullableBooleanAdapter.toJson(writer, value.isHighlight)
        writer.endObject()
    }
}
