/*
 * Maps the demo media entry to and from a four-key JSON object. fromJson collects each key into a
 * local by option index and then builds the model, and toJson emits the keys in the same order.
 * The sub-adapters are fetched from Moshi once, when the adapter is built; one string adapter
 * serves both text fields.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2AiDemoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2AiDemo>() {
    /**
     * The positions 0 to 3 here are the indexes that fromJson's branches test, so both must change
     * together.
     */
    private var options: JsonReader.Options =
            JsonReader.Options.of("type", "videoUrl", "videoInfoV2", "staticCovers")
    /**
     * The boxed Int type lets JSON null map to a null type instead of failing.
     */
    private var nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "type")
    /**
     * Reused for both videoUrl and videoInfoV2, since both are nullable strings.
     */
    private var nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "videoUrl")
    private var nullableArrayOfEdith2ImageUrlInfoAdapter: JsonAdapter<Array<Edith2ImageUrlInfo>?> =
            moshi.adapter(Array<Edith2ImageUrlInfo>::class.java, emptySet(), "staticCovers")
    @Volatile
    private var constructorRef: Constructor<Edith2AiDemo>? = null

    /**
     * 34 = 21 prefix + 12 name + 1 paren.
     */
    public override fun toString() : String = buildString(34) { append("GeneratedJsonAdapter(").append("Edith2AiDemo").append(')') }

    public override fun fromJson(reader: JsonReader): Edith2AiDemo {
        var type: Int? = null
        var videoUrl: String? = null
        var videoInfoV2: String? = null
        var staticCovers: Array<Edith2ImageUrlInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"type":2,"extra":1,"videoUrl":"v"}, type takes index 0, extra returns -1 and is
            // skipped, videoUrl takes index 1, and videoInfoV2 and staticCovers stay null.
            when (reader.selectName(options)) {
                0 -> type = nullableIntAdapter.fromJson(reader)
                1 -> videoUrl = nullableStringAdapter.fromJson(reader)
                2 -> videoInfoV2 = nullableStringAdapter.fromJson(reader)
                3 -> staticCovers = nullableArrayOfEdith2ImageUrlInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2AiDemo(
            type = type,
            videoUrl = videoUrl,
            videoInfoV2 = videoInfoV2,
            staticCovers = staticCovers
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Edith2AiDemo?) {
        // A null root is rejected; use nullSafe() to serialize null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when null; the writer's serializeNulls setting controls
        // whether null pairs are output.
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("videoInfoV2")
        nullableStringAdapter.toJson(writer, value_.videoInfoV2)
        writer.name("staticCovers")
        nullableArrayOfEdith2ImageUrlInfoAdapter.toJson(writer, value_.staticCovers)
        writer.endObject()
    }
}
