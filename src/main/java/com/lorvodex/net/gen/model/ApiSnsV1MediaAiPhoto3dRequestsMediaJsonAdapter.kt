/*
 * Converts a single media object to ApiSnsV1MediaAiPhoto3dRequestsMedia and back, requiring type
 * to be present and not null. The three string fields share one nullable String adapter and are
 * copied through unchanged. Nothing here checks that rawData, fileId or url is set, or that only
 * one of them is. fromJson gathers values by option index and builds the result after the object
 * closes, and toJson always writes all four names in declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiSnsV1MediaAiPhoto3dRequestsMediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSnsV1MediaAiPhoto3dRequestsMedia>() {
    private var options: JsonReader.Options = JsonReader.Options.of("type", "rawData", "fileId", "url")

    /**
     * This is the non-null adapter for type, obtained from the Moshi instance. A JSON null read
     * through it is turned into a JsonDataException below.
     */
    private var bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "type")

    private var nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "rawData")

    @Volatile
    private var constructorRef: Constructor<ApiSnsV1MediaAiPhoto3dRequestsMedia>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiSnsV1MediaAiPhoto3dRequestsMedia)"

    override fun fromJson(reader: JsonReader): ApiSnsV1MediaAiPhoto3dRequestsMedia {
        var type: BigDecimal? = null
        var rawData: String? = null
        var fileId: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null type stops parsing right here with the current path, which is how it is
                // told apart from a type key that never appears.
                0 -> type = bigDecimalAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                1 -> rawData = nullableStringAdapter.fromJson(reader)
                2 -> fileId = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiSnsV1MediaAiPhoto3dRequestsMedia(
            type = type ?: throw JsonDataException("Required value 'type' missing at ${reader.path}"),
            rawData = rawData,
            fileId = fileId,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSnsV1MediaAiPhoto3dRequestsMedia?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        bigDecimalAdapter.toJson(writer, value.type)
        writer.name("rawData")
        nullableStringAdapter.toJson(writer, value.rawData)
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value.fileId)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
