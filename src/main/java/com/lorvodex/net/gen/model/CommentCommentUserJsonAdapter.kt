/*
 * Converts CommentCommentUser to and from JSON objects through Moshi. At construction it asks
 * Moshi once for a delegate adapter per property type, and these delegates are shared by both
 * directions. fromJson matches each key against options by index and hands the value to the
 * matching delegate. toJson writes all sixteen keys back in that same order. The nested level and
 * live objects are handled entirely by the delegates Moshi resolves for their types.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CommentCommentUserJsonAdapter(moshi: Moshi) : JsonAdapter<CommentCommentUser>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so "followed" is
     * 6 and "live" is 15. Inserting or reordering a name shifts every later index, and the when
     * branches must be renumbered to match.
     */
    private var options: Options = Options.of("level", "id", "name", "desc", "image", "imageSizeLarge",
        "followed", "groupId", "redId", "userid", "nickname", "images", "redOfficialVerifyType",
        "showRedOfficialVerifyIcon", "redOfficialVerified", "live")

    /**
     * One String delegate serves all ten string properties, from id through images.
     */
    private var nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Boolean, whose standard Moshi adapter reads and writes
     * JSON null. It serves followed, showRedOfficialVerifyIcon and redOfficialVerified.
     */
    private var nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "followed")

    /**
     * Boxed Int for the same reason, so a JSON null for redOfficialVerifyType decodes to null
     * rather than failing.
     */
    private var nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "redOfficialVerifyType")

    /**
     * Delegate for the nested level object, resolved from Moshi once when this adapter is built.
     */
    private var commentCommentUserLevelAdapter: JsonAdapter<CommentCommentUserLevel> =
        moshi.adapter(CommentCommentUserLevel::class.java, emptySet(), "level")

    @Volatile
    private var constructorRef: Constructor<CommentCommentUser>? = null

    private var nullableCommentCommentUserLiveAdapter: JsonAdapter<CommentCommentUserLive> =
        moshi.adapter(CommentCommentUserLive::class.java, emptySet(), "live")

    /**
     * The capacity of 40 is the exact length of the label: 21 characters for
     * "GeneratedJsonAdapter(", 18 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(CommentCommentUser)")
    }

    /**
     * level has no default, so a missing level is passed as null.
     */
    override fun fromJson(reader: JsonReader): CommentCommentUser {
        // Every local starts as null, so a key missing from the JSON leaves its property null. If
        // a key appears twice, its branch simply reassigns, and the last value wins.
        var level: CommentCommentUserLevel? = null
        var id: String? = null
        var name: String? = null
        var desc: String? = null
        var image: String? = null
        var imageSizeLarge: String? = null
        var followed: Boolean? = null
        var groupId: String? = null
        var redId: String? = null
        var userid: String? = null
        var nickname: String? = null
        var images: String? = null
        var redOfficialVerifyType: Int? = null
        var showRedOfficialVerifyIcon: Boolean? = null
        var redOfficialVerified: Boolean? = null
        var live: CommentCommentUserLive? = null
        // beginObject throws if the next token is not an object, so an array or primitive fails
        // before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // For a known key, selectName returns its index in options and consumes the name. For
            // example, {"nickname":"a"} yields 10 and fills nickname. Any other key yields -1.
            when (reader.selectName(options)) {
                0 -> level = commentCommentUserLevelAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> desc = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
                5 -> imageSizeLarge = nullableStringAdapter.fromJson(reader)
                6 -> followed = nullableBooleanAdapter.fromJson(reader)
                7 -> groupId = nullableStringAdapter.fromJson(reader)
                8 -> redId = nullableStringAdapter.fromJson(reader)
                9 -> userid = nullableStringAdapter.fromJson(reader)
                10 -> nickname = nullableStringAdapter.fromJson(reader)
                11 -> images = nullableStringAdapter.fromJson(reader)
                12 -> redOfficialVerifyType = nullableIntAdapter.fromJson(reader)
                13 -> showRedOfficialVerifyIcon = nullableBooleanAdapter.fromJson(reader)
                14 -> redOfficialVerified = nullableBooleanAdapter.fromJson(reader)
                15 -> live = nullableCommentCommentUserLiveAdapter.fromJson(reader)
                -1 -> {
                    // An unlisted key is skipped together with its whole value, nested objects
                    // included, so extra server fields don't disturb decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader just past this object for
        // whatever encloses it.
        reader.endObject()
        // Every argument is passed by name, so the data class defaults never apply here, and
        // absent keys arrive as the null locals.
        return CommentCommentUser(
            level = level,
            id = id,
            name = name,
            desc = desc,
            image = image,
            imageSizeLarge = imageSizeLarge,
            followed = followed,
            groupId = groupId,
            redId = redId,
            userid = userid,
            nickname = nickname,
            images = images,
            redOfficialVerifyType = redOfficialVerifyType,
            showRedOfficialVerifyIcon = showRedOfficialVerifyIcon,
            redOfficialVerified = redOfficialVerified,
            live = live
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentCommentUser?) {
        // A null user can't be written by this method. Wrapping the adapter with nullSafe() makes
        // Moshi write JSON null before reaching here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is named even when its value is null. Moshi's JsonWriter drops a name followed
        // by null unless serializeNulls is on.
        writer.beginObject()
        writer.name("level")
        commentCommentUserLevelAdapter.toJson(writer, value_.level)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("imageSizeLarge")
        nullableStringAdapter.toJson(writer, value_.imageSizeLarge)
        writer.name("followed")
        nullableBooleanAdapter.toJson(writer, value_.followed)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("redId")
        nullableStringAdapter.toJson(writer, value_.redId)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value_.userid)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("images")
        nullableStringAdapter.toJson(writer, value_.images)
        writer.name("redOfficialVerifyType")
        nullableIntAdapter.toJson(writer, value_.redOfficialVerifyType)
        writer.name("showRedOfficialVerifyIcon")
        nullableBooleanAdapter.toJson(writer, value_.showRedOfficialVerifyIcon)
        writer.name("redOfficialVerified")
        nullableBooleanAdapter.toJson(writer, value_.redOfficialVerified)
        writer.name("live")
        nullableCommentCommentUserLiveAdapter.toJson(writer, value_.live)
        writer.endObject()
    }
}
