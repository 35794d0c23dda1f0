/*
 * Converts Edith2CreateResultCommonResult to and from a JSON object with Moshi. fromJson walks the
 * object's keys, matches each one against options, and passes the value to that field's delegate
 * adapter. It builds the model only after endObject. toJson writes the three keys in a fixed order
 * through the same delegates. success is required when reading, while code and message may be
 * absent or null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Edith2CreateResultCommonResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2CreateResultCommonResult>() {
    /**
     * The order of keys here sets the indices 0, 1 and 2 that the when in fromJson matches, so the
     * two must change together.
     */
    private var options: Options = Options.of("success", "code", "message")

    private var booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private var nullableBigDecimalAdapter: JsonAdapter<java.math.BigDecimal?> =
        moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "code")

    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Edith2CreateResultCommonResult>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Edith2CreateResultCommonResult)"

    public override fun fromJson(reader: JsonReader): Edith2CreateResultCommonResult {
        // This is held as Boolean? so that a missing success key can be told apart from false
        // after the loop.
        var success: Boolean? = null
        var code: java.math.BigDecimal? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for success throws via unexpectedNull instead of falling
                // back to a default.
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> code = nullableBigDecimalAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values; for example
                    // {"success":true,"extra":1} reads with code and message left null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and if there is no success key at all,
        // missingProperty throws here.
        return Edith2CreateResultCommonResult(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            code = code,
            message = message
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Edith2CreateResultCommonResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("code")
        nullableBigDecimalAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
