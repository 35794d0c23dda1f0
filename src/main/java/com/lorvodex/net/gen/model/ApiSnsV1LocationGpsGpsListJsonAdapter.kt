/*
 * Reads and writes latitude/longitude objects as ApiSnsV1LocationGpsGpsList, and one nullable
 * Float adapter serves both coordinates. fromJson matches each key against options, ignores
 * unknown keys and builds the result after the object ends. toJson emits latitude and then
 * longitude.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ApiSnsV1LocationGpsGpsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSnsV1LocationGpsGpsList>() {
    private var options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * Coordinates pass through Float, which keeps about seven significant digits. Between 32 and
     * 64, neighbouring floats are about 3.8e-6 apart, so finer decimals get rounded.
     */
    private var nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<ApiSnsV1LocationGpsGpsList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiSnsV1LocationGpsGpsList)"

    override fun fromJson(reader: JsonReader): ApiSnsV1LocationGpsGpsList {
        var latitude: Float? = null
        var longitude: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If latitude appears twice, the later value replaces the first.
                0 -> latitude = nullableFloatAdapter.fromJson(reader)
                1 -> longitude = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A coordinate missing from the input stays null rather than defaulting to zero.
        return ApiSnsV1LocationGpsGpsList(latitude = latitude, longitude = longitude)
    }

    override fun toJson(writer: JsonWriter, value: ApiSnsV1LocationGpsGpsList?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableFloatAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableFloatAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }
}
