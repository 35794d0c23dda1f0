/*
 * Reads and writes the one-key level object with Moshi. fromJson keeps only "image" and skips
 * every other key, and toJson writes just that key back.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentCommentUserLevelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommentCommentUserLevel>() {

    /**
     * Index 0 is the only branch fromJson handles, and every other name falls to -1.
     */
    private var options: Options = Options.of("image")

    private var stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * The capacity of 45 is 21 characters for "GeneratedJsonAdapter(", 23 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(CommentCommentUserLevel)")
    }

    override fun fromJson(reader: JsonReader): CommentCommentUserLevel {
        // Stays null when the object has no "image" key, for example {}.
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their full value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentCommentUserLevel(image = image)
    }

    override fun toJson(writer: JsonWriter, value_: CommentCommentUserLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
