/*
 * Reads and writes the comment-info result as a JSON object with three keys, using sub-adapters
 * looked up from Moshi once at construction. fromJson walks the object a single time and routes
 * each matched name to its adapter by index; toJson writes the same three keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class CommentcommentInfoForcommentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentcommentInfoForcommentInfo>() {
    /**
     * The index order (0 commentInfo, 1 toast, 2 ironRelationToast) must match the fromJson
     * branches, or values land in the wrong field.
     */
    private var options: JsonReader.Options = JsonReader.Options.of("commentInfo", "toast", "ironRelationToast")
    private var nullableCommentCommentInfoAdapter: JsonAdapter<CommentCommentInfo?> =
        moshi.adapter(CommentCommentInfo::class.java, emptySet(), "commentInfo")
    private var nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "toast")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null becomes a null field instead of an
     * error.
     */
    private var nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ironRelationToast")
    @Volatile
    private var constructorRef: Constructor<CommentcommentInfoForcommentInfo>? = null

    public override fun toString() : String = buildString(54) { append("GeneratedJsonAdapter(").append("CommentcommentInfoForcommentInfo").append(')') }

    public override fun fromJson(reader: JsonReader): CommentcommentInfoForcommentInfo {
        // Fields start null, so any missing key leaves its property null; a key seen twice keeps
        // the last value.
        var commentInfo: CommentCommentInfo? = null
        var toast: String? = null
        var ironRelationToast: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentInfo = nullableCommentCommentInfoAdapter.fromJson(reader)
                1 -> toast = nullableStringAdapter.fromJson(reader)
                2 -> ironRelationToast = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentcommentInfoForcommentInfo(
            commentInfo = commentInfo,
            toast = toast,
            ironRelationToast = ironRelationToast
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CommentcommentInfoForcommentInfo?) {
        // A null root throws; wrapping the adapter with nullSafe() allows null to be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written even for null values; the writer's serializeNulls setting
        // decides whether null pairs appear.
        writer.beginObject()
        writer.name("commentInfo")
        nullableCommentCommentInfoAdapter.toJson(writer, value_.commentInfo)
        writer.name("toast")
        nullableStringAdapter.toJson(writer, value_.toast)
        writer.name("ironRelationToast")
        nullableBooleanAdapter.toJson(writer, value_.ironRelationToast)
        writer.endObject()
    }
}
