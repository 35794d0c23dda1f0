/*
 * Converts the suggest-topics request body to and from a JSON object with the keys title, desc and
 * fileIds. fromJson reads the object once, matches each key against the shared options list,
 * passes its value to the string or string-array delegate, and builds the body from what it
 * collected. toJson writes all three keys in a fixed order through the same delegates.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody>() {

    /**
     * The index order here is what the branches in fromJson rely on: 0 is title, 1 is desc and 2
     * is fileIds, so reordering these names would swap the fields.
     */
    private var options: Options = Options.of("title", "desc", "fileIds")

    /**
     * One delegate serves both title and desc; "title" is only the field name given to the Moshi
     * lookup.
     */
    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private var nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Array<String>::class.java, emptySet(), "fileIds")

    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody>? = null

    /**
     * Capacity 73 is the 21-character prefix with its parenthesis, plus the 51-character type
     * name, plus the closing parenthesis, so the builder never has to grow.
     */
    override fun toString() = buildString(73) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody {
        // A key missing from the JSON leaves its field null, and a repeated key overwrites the
        // earlier value.
        var title: String? = null
        var desc: String? = null
        var fileIds: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; skipping both the name and the
            // value lets unknown fields pass without ending the parse.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> desc = nullableStringAdapter.fromJson(reader)
                2 -> fileIds = nullableArrayOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody(
            title = title,
            desc = desc,
            fileIds = fileIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("fileIds")
        nullableArrayOfStringAdapter.toJson(writer, value_.fileIds)
        writer.endObject()
    }
}
