/*
 * Converts the home-page video template request to and from JSON with Moshi, using one BigDecimal
 * adapter for both fields. fromJson accepts keys in any order and skips unknown ones, but rejects
 * the body unless both lastVideoTemplateId and pageSize arrive with non-null values. toJson writes
 * both names in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody>() {

    /**
     * Index 0 is lastVideoTemplateId and index 1 is pageSize, matching the when branches in
     * fromJson.
     */
    private var options: Options = Options.of("lastVideoTemplateId", "pageSize")

    private var bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "lastVideoTemplateId")

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody)"

    override fun fromJson(reader: JsonReader): Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody {
        var lastVideoTemplateId: BigDecimal? = null
        var pageSize: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull builds a JsonDataException that is thrown at once when a
                // present key decodes to null, as in {"lastVideoTemplateId":null}, before any
                // later key is read.
                0 -> lastVideoTemplateId = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastVideoTemplateId", "lastVideoTemplateId", reader)
                1 -> pageSize = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws here;
        // {"pageSize":10} alone fails on lastVideoTemplateId, which is checked first.
        return Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody(
            lastVideoTemplateId = lastVideoTemplateId
                ?: throw Util.missingProperty("lastVideoTemplateId", "lastVideoTemplateId", reader),
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastVideoTemplateId")
        bigDecimalAdapter.toJson(writer, value_.lastVideoTemplateId)
        writer.name("pageSize")
        bigDecimalAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }
}
