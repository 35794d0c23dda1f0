/*
 * Converts InlineObject to and from a seven-key JSON object with Moshi. noteId and content go
 * through a String adapter typed as non-null. commentId, atUsers and hashTags share a nullable
 * String adapter, and isNoteFirstComment and isSink share a nullable Boolean adapter. fromJson
 * gathers values by options index and builds the object at the end, while toJson writes all seven
 * keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import app.hash.HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class InlineObjectJsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject>() {

    /**
     * Indexes follow this order: for example, "noteId" is 0, "content" is 1 and "isSink" is 6. The
     * when in fromJson depends on it.
     */
    private var options: Options = Options.of("noteId", "content", "commentId", "atUsers", "hashTags",
        "isNoteFirstComment", "isSink")

    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "commentId")

    private var nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNoteFirstComment")

    /**
     * Typed as non-null String, unlike nullableStringAdapter; it is used only for noteId and
     * content, in both directions.
     */
    private var stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "noteId")

    @Volatile
    private var constructorRef: Constructor<InlineObject>? = null

    override fun toString(): String = HashUtils.sizedString(34, "GeneratedJsonAdapter(InlineObject)")

    /**
     * Every local, including noteId and content, starts as null. A missing key therefore reaches
     * the InlineObject constructor as null, since nothing here checks for it.
     */
    override fun fromJson(reader: JsonReader): InlineObject {
        var noteId: String? = null
        var content: String? = null
        var commentId: String? = null
        var atUsers: String? = null
        var hashTags: String? = null
        var isNoteFirstComment: Boolean? = null
        var isSink: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted name gives -1; for a repeated key, the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> noteId = stringAdapter.fromJson(reader)
                1 -> content = stringAdapter.fromJson(reader)
                2 -> commentId = nullableStringAdapter.fromJson(reader)
                3 -> atUsers = nullableStringAdapter.fromJson(reader)
                4 -> hashTags = nullableStringAdapter.fromJson(reader)
                5 -> isNoteFirstComment = nullableBooleanAdapter.fromJson(reader)
                6 -> isSink = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value are skipped, so extra keys do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InlineObject(
            noteId = noteId,
            content = content,
            commentId = commentId,
            atUsers = atUsers,
            hashTags = hashTags,
            isNoteFirstComment = isNoteFirstComment,
            isSink = isSink
        )
    }

    override fun toJson(writer: JsonWriter, value_: InlineObject?) {
        // Null input throws rather than writing JSON null; wrap with nullSafe() to accept null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null-valued keys are still written, and the writer's serializeNulls setting decides
        // whether they stay in the output.
        writer.beginObject()
        writer.name("noteId")
        stringAdapter.toJson(writer, value_.noteId)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("commentId")
        nullableStringAdapter.toJson(writer, value_.commentId)
        writer.name("atUsers")
        nullableStringAdapter.toJson(writer, value_.atUsers)
        writer.name("hashTags")
        nullableStringAdapter.toJson(writer, value_.hashTags)
        writer.name("isNoteFirstComment")
        nullableBooleanAdapter.toJson(writer, value_.isNoteFirstComment)
        writer.name("isSink")
        nullableBooleanAdapter.toJson(writer, value_.isSink)
        writer.endObject()
    }
}
