/*
 * Reads and writes Edith2ConfiglistAside with Moshi. One String adapter handles speaker, profile,
 * frontend and backend, and an array adapter handles topics. fromJson collects values by the index
 * of each key, skips unknown keys and builds the object at the end. toJson writes all five keys in
 * a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistAsideJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2ConfiglistAside>() {

    /**
     * fromJson's branches depend on this order, speaker at 0 through topics at 4, so any change
     * here must be matched there.
     */
    private var options: Options = Options.of("speaker", "profile", "frontend", "backend", "topics")

    private var nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "speaker")

    /**
     * The Edith2ConfiglistTopicInfo element adapter is looked up here at construction, so an
     * unresolvable element type fails when this adapter is built.
     */
    private var nullableArrayOfEdith2ConfiglistTopicInfoAdapter:
            JsonAdapter<Array<Edith2ConfiglistTopicInfo>?> =
            moshi.adapter(Array<Edith2ConfiglistTopicInfo>::class.java, emptySet(), "topics")

    @Volatile
    private var constructorRef: Constructor<Edith2ConfiglistAside>? = null
    /**
     * The capacity 43 is 21 characters of the prefix, 21 of the class name, and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("Edith2ConfiglistAside").append(')') }

    override fun fromJson(reader: JsonReader): Edith2ConfiglistAside {
        var speaker: String? = null
        var profile: String? = null
        var frontend: String? = null
        var backend: String? = null
        var topics: Array<Edith2ConfiglistTopicInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks an unlisted key, which is skipped along with its value. A repeated key
            // keeps its last value, and an absent key leaves its property null.
            when (reader.selectName(options)) {
                0 -> speaker = nullableStringAdapter.fromJson(reader)
                1 -> profile = nullableStringAdapter.fromJson(reader)
                2 -> frontend = nullableStringAdapter.fromJson(reader)
                3 -> backend = nullableStringAdapter.fromJson(reader)
                4 -> topics = nullableArrayOfEdith2ConfiglistTopicInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2ConfiglistAside(
            speaker = speaker,
            profile = profile,
            frontend = frontend,
            backend = backend,
            topics = topics
        )
    }

    /**
     * A null value throws NullPointerException; callers that need a JSON null wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Edith2ConfiglistAside?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys in a fixed order. Null properties are omitted when the writer's
        // serializeNulls is off.
        writer.beginObject()
        writer.name("speaker")
        nullableStringAdapter.toJson(writer, value_.speaker)
        writer.name("profile")
        nullableStringAdapter.toJson(writer, value_.profile)
        writer.name("frontend")
        nullableStringAdapter.toJson(writer, value_.frontend)
        writer.name("backend")
        nullableStringAdapter.toJson(writer, value_.backend)
        writer.name("topics")
        nullableArrayOfEdith2ConfiglistTopicInfoAdapter.toJson(writer, value_.topics)
        writer.endObject()
    }
}
