/*
 * Converts LoginUserBoundInfoResponse to and from a JSON object. One LoginUserBoundInfo adapter,
 * obtained from the given Moshi, handles both nested records, and a boxed Boolean adapter handles
 * the flag. fromJson fills three locals from matching keys and skips the rest; toJson writes all
 * three names in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LoginUserBoundInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginUserBoundInfoResponse>() {
    private lateinit var options: JsonReader.Options

    private lateinit var nullableLoginUserBoundInfoAdapter: JsonAdapter<LoginUserBoundInfo?>

    private lateinit var nullableBooleanAdapter: JsonAdapter<Boolean?>

    @Volatile
    private var constructorRef: Constructor<LoginUserBoundInfoResponse>? = null

    init {
        // Indices 0, 1 and 2 here must match the when branches in fromJson.
        options = JsonReader.Options.of("userNow", "userBound", "success")
        // Handles both userNow and userBound; "userNow" is only its label.
        nullableLoginUserBoundInfoAdapter = moshi.adapter(LoginUserBoundInfo::class.java, emptySet(), "userNow")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")
    }

    /**
     * 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LoginUserBoundInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginUserBoundInfoResponse {
        var userNow: LoginUserBoundInfo? = null
        var userBound: LoginUserBoundInfo? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userNow = nullableLoginUserBoundInfoAdapter.fromJson(reader)
                1 -> userBound = nullableLoginUserBoundInfoAdapter.fromJson(reader)
                2 -> success = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that lacks a key, or {}, yields that property as null; a repeated key keeps
        // its last value.
        return LoginUserBoundInfoResponse(userNow, userBound, success)
    }

    override fun toJson(writer: JsonWriter, value: LoginUserBoundInfoResponse?) {
        if (value == null) {
            // Null is rejected here; wrap with nullSafe() to allow it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userNow")
        nullableLoginUserBoundInfoAdapter.toJson(writer, value.userNow)
        writer.name("userBound")
        nullableLoginUserBoundInfoAdapter.toJson(writer, value.userBound)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
