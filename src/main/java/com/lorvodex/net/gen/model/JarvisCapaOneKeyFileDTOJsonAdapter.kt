/*
 * Reads and writes JarvisCapaOneKeyFileDTO as a JSON object. A String adapter, an Int adapter and
 * a Boolean adapter are resolved from Moshi once at construction and reused on every call.
 * fromJson collects the six known keys into locals and skips any other key, then passes the values
 * by name to the constructor. toJson emits the same six names in declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaOneKeyFileDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaOneKeyFileDTO>() {
    private val options: Options =
        Options.of("fileId", "index", "startTime", "endTime", "type", "isHighlight")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java)
    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null can be held as a
     * Kotlin null rather than a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType)
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType)

    @Volatile
    private var constructorRef: Constructor<JarvisCapaOneKeyFileDTO>? = null

    override fun fromJson(reader: JsonReader): JarvisCapaOneKeyFileDTO {
        var fileId: String? = null
        var index: Int? = null
        var startTime: Int? = null
        var endTime: Int? = null
        var type: Int? = null
        var isHighlight: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The branch number is the key's position in options, so "endTime" selects 3. Keys
            // that are absent from the input keep their null initial value.
            when (reader.selectName(options)) {
                0 -> fileId = nullableStringAdapter.fromJson(reader)
                1 -> index = nullableIntAdapter.fromJson(reader)
                2 -> startTime = nullableIntAdapter.fromJson(reader)
                3 -> endTime = nullableIntAdapter.fromJson(reader)
                4 -> type = nullableIntAdapter.fromJson(reader)
                5 -> isHighlight = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped. skipName and then skipValue advance past both
                    // halves of the pair, including a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return JarvisCapaOneKeyFileDTO(
            fileId = fileId,
            index = index,
            startTime = startTime,
            endTime = endTime,
            type = type,
            isHighlight = isHighlight
        )
    }

    override fun toString(): String = HashUtils.build(45, "GeneratedJsonAdapter(JarvisCapaOneKeyFileDTO)")

    override fun toJson(writer: JsonWriter, value: JarvisCapaOneKeyFileDTO?) {
        // A null value is rejected here. A nullSafe() wrapper writes JSON null instead of calling
        // this method.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value.fileId)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value.index)
        writer.name("startTime")
        nullableIntAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        nullableIntAdapter.toJson(writer, value.endTime)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("isHighlight")
        nullableBooleanAdapter.toJson(writer, value.isHighlight)
        writer.endObject()
    }
}
