/*
 * Reads and writes entries of the medias list as ApiSnsV1MediaAiPhoto3dRequestsMedias. It uses the
 * same key layout as the single media adapter but treats every field as optional, so no object is
 * rejected for missing or null values. An empty {} yields an instance with all four fields null.
 * fromJson fills locals by option index and builds the value after endObject. toJson writes type,
 * rawData, fileId and url in that order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiSnsV1MediaAiPhoto3dRequestsMediasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSnsV1MediaAiPhoto3dRequestsMedias>() {
    private var options: JsonReader.Options = JsonReader.Options.of("type", "rawData", "fileId", "url")

    /**
     * This is the nullable counterpart of the BigDecimal adapter, so a JSON null type is kept as
     * null instead of raising an error.
     */
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "type")

    private var nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "rawData")

    @Volatile
    private var constructorRef: Constructor<ApiSnsV1MediaAiPhoto3dRequestsMedias>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiSnsV1MediaAiPhoto3dRequestsMedias)"

    override fun fromJson(reader: JsonReader): ApiSnsV1MediaAiPhoto3dRequestsMedias {
        var type: BigDecimal? = null
        var rawData: String? = null
        var fileId: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the single media adapter, no null or presence check follows, so type may
                // end up null.
                0 -> type = nullableBigDecimalAdapter.fromJson(reader)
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
        // Duplicate keys resolve to their last value, since each branch simply overwrites the
        // local.
        return ApiSnsV1MediaAiPhoto3dRequestsMedias(type = type, rawData = rawData, fileId = fileId, url = url)
    }

    override fun toJson(writer: JsonWriter, value: ApiSnsV1MediaAiPhoto3dRequestsMedias?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // A null type or string is passed to the writer as is, and the writer drops the name only
        // when serializeNulls is off.
        nullableBigDecimalAdapter.toJson(writer, value.type)
        writer.name("rawData")
        nullableStringAdapter.toJson(writer, value.rawData)
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value.fileId)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
