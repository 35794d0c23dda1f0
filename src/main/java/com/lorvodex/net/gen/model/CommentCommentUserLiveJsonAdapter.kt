/*
 * Converts CommentCommentUserLive to and from JSON with Moshi. Unlike the user adapter, it
 * enforces the four non-null fields liveStatus, hasRedPacket, hasGoods and hasDraw. A null
 * delegate result for one of them fails as soon as its key is read. A key that never appears fails
 * only after the object has been fully consumed. The four string fields stay optional and fall
 * back to null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentCommentUserLiveJsonAdapter(moshi: Moshi) : JsonAdapter<CommentCommentUserLive>() {

    /**
     * Indices 0 to 3 are the required fields and 4 to 7 the optional strings, and the when
     * branches depend on this order.
     */
    private var options: Options = Options.of("liveStatus", "hasRedPacket", "hasGoods", "hasDraw", "roomId",
        "userId", "liveLink", "startTime")

    /**
     * Int::class.java here is the primitive int type, unlike the boxed type the user adapter
     * requests.
     */
    private var intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "liveStatus")

    private var booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasRedPacket")

    /**
     * Shared by roomId, userId, liveLink and startTime.
     */
    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roomId")

    @Volatile
    private var constructorRef: Constructor<CommentCommentUserLive>? = null

    /**
     * The capacity of 44 is 21 characters for "GeneratedJsonAdapter(", 22 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(CommentCommentUserLive)")
    }

    override fun fromJson(reader: JsonReader): CommentCommentUserLive {
        // Required values are held as nullable locals, so null means "key not seen yet" until the
        // final check in the constructor call.
        var liveStatus: Int? = null
        var hasRedPacket: Boolean? = null
        var hasGoods: Boolean? = null
        var hasDraw: Boolean? = null
        var roomId: String? = null
        var userId: String? = null
        var liveLink: String? = null
        var startTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result is turned into an unexpectedNull error naming the property and the
                // reader's position, so null is never stored for a required field.
                0 -> liveStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liveStatus", "liveStatus", reader)
                1 -> hasRedPacket = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasRedPacket", "hasRedPacket", reader)
                2 -> hasGoods = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasGoods", "hasGoods", reader)
                3 -> hasDraw = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasDraw", "hasDraw", reader)
                // The optional strings accept JSON null and absence alike, and both leave the
                // value null.
                4 -> roomId = nullableStringAdapter.fromJson(reader)
                5 -> userId = nullableStringAdapter.fromJson(reader)
                6 -> liveLink = nullableStringAdapter.fromJson(reader)
                7 -> startTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order once the object is closed. For example,
        // {"liveStatus":1,"hasGoods":false,"hasDraw":false} passes liveStatus and then fails on
        // hasRedPacket via missingProperty.
        return CommentCommentUserLive(
            liveStatus = liveStatus ?: throw Util.missingProperty("liveStatus", "liveStatus", reader),
            hasRedPacket = hasRedPacket ?: throw Util.missingProperty("hasRedPacket", "hasRedPacket", reader),
            hasGoods = hasGoods ?: throw Util.missingProperty("hasGoods", "hasGoods", reader),
            hasDraw = hasDraw ?: throw Util.missingProperty("hasDraw", "hasDraw", reader),
            roomId = roomId,
            userId = userId,
            liveLink = liveLink,
            startTime = startTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentCommentUserLive?) {
        // A null value can't be written here, so callers must wrap the adapter with nullSafe() to
        // emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The four required fields always produce values. The optional strings, when null, may be
        // dropped by the writer unless serializeNulls is set.
        writer.beginObject()
        writer.name("liveStatus")
        intAdapter.toJson(writer, value_.liveStatus)
        writer.name("hasRedPacket")
        booleanAdapter.toJson(writer, value_.hasRedPacket)
        writer.name("hasGoods")
        booleanAdapter.toJson(writer, value_.hasGoods)
        writer.name("hasDraw")
        booleanAdapter.toJson(writer, value_.hasDraw)
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("liveLink")
        nullableStringAdapter.toJson(writer, value_.liveLink)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.endObject()
    }
}
