/*
 * Reads and writes Edith2LgsqBeatsModel as a JSON object with the keys "time" and "beat". Each
 * value is handed to a boxed Double or Int delegate from Moshi. Unknown keys are skipped, and
 * missing keys leave their property null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2LgsqBeatsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2LgsqBeatsModel>() {
    private var options: Options = Options.of("time", "beat")
    private var nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "time")
    private var nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "beat")
    @Volatile
    private var constructorRef: Constructor<Edith2LgsqBeatsModel>? = null

    /**
     * 42 is the exact length of the text: the 21-character prefix, the 20-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(Edith2LgsqBeatsModel)") }

    override fun fromJson(reader: JsonReader): Edith2LgsqBeatsModel {
        var time: Double? = null
        var beat: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "time" and index 1 is "beat", matching options; {"beat":4,"x":true}
            // yields time null and beat 4, with "x" skipped.
            when (reader.selectName(options)) {
                0 -> time = nullableDoubleAdapter.fromJson(reader)
                1 -> beat = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2LgsqBeatsModel(time = time, beat = beat)
    }

    override fun toJson(writer: JsonWriter, value_: Edith2LgsqBeatsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Time is always written before beat, whatever order the keys were read in.
        writer.beginObject()
        writer.name("time")
        nullableDoubleAdapter.toJson(writer, value_.time)
        writer.name("beat")
        nullableIntAdapter.toJson(writer, value_.beat)
        writer.endObject()
    }
}
