/*
 * Converts LoginV1CheckCodeResp to and from a JSON object through Moshi. One String delegate
 * handles token, and one boxed Boolean delegate is shared by exists and needPasswd. fromJson
 * matches keys against a three-name table and skips unknown ones; toJson writes the three names in
 * declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LoginV1CheckCodeRespJsonAdapter(moshi: Moshi) : JsonAdapter<LoginV1CheckCodeResp>() {
    private lateinit var options: JsonReader.Options

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    private lateinit var nullableBooleanAdapter: JsonAdapter<Boolean?>

    @Volatile
    private var constructorRef: Constructor<LoginV1CheckCodeResp>? = null

    init {
        // The order must match branches 0 to 2 in fromJson: token, exists, needPasswd.
        options = JsonReader.Options.of("token", "exists", "needPasswd")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "token")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "exists")
    }

    /**
     * 42 is the exact length: 21 prefix characters, 20 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LoginV1CheckCodeResp").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginV1CheckCodeResp {
        var token: String? = null
        var exists: Boolean? = null
        var needPasswd: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> exists = nullableBooleanAdapter.fromJson(reader)
                2 -> needPasswd = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unknown key's value, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appear stay null; for example, {"token":"t"} gives exists and needPasswd
        // as null.
        return LoginV1CheckCodeResp(token, exists, needPasswd)
    }

    override fun toJson(writer: JsonWriter, value: LoginV1CheckCodeResp?) {
        // Throws for a null value; use nullSafe() when null must be written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("exists")
        nullableBooleanAdapter.toJson(writer, value.exists)
        writer.name("needPasswd")
        nullableBooleanAdapter.toJson(writer, value.needPasswd)
        writer.endObject()
    }
}
