/*
 * Converts width/height objects between JSON and ApiSnsInspirationGenerateCvSize, and one nullable
 * Double adapter serves both fields. fromJson walks the object's keys by their position in options
 * and builds the value once the object closes. toJson writes both keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ApiSnsInspirationGenerateCvSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSnsInspirationGenerateCvSize>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is width and 1 is height.
     */
    private var options: JsonReader.Options = JsonReader.Options.of("width", "height")

    private var nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<ApiSnsInspirationGenerateCvSize>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiSnsInspirationGenerateCvSize)"

    override fun fromJson(reader: JsonReader): ApiSnsInspirationGenerateCvSize {
        var width: Double? = null
        var height: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> width = nullableDoubleAdapter.fromJson(reader)
                1 -> height = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its field null.
        return ApiSnsInspirationGenerateCvSize(width = width, height = height)
    }

    override fun toJson(writer: JsonWriter, value: ApiSnsInspirationGenerateCvSize?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        // A null field is still handed to the writer, and the writer's serializeNulls setting
        // decides whether the name appears in the output.
        nullableDoubleAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableDoubleAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
