/*
 * Converts the user image-template request to and from JSON with Moshi. All three properties are
 * optional: fromJson reads whichever of userId, imageTemplateId and pageSize appear, in any order,
 * and skips unknown keys. It builds the body with null for anything absent and never throws for a
 * missing key. toJson writes all three names in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody>() {

    /**
     * In the when of fromJson, userId is 0, imageTemplateId is 1 and pageSize is 2.
     */
    private var options: Options = Options.of("userId", "imageTemplateId", "pageSize")

    private var nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "imageTemplateId")

    /**
     * javaObjectType gives the boxed java.lang.Integer, so a null pageSize fits the adapter's
     * type.
     */
    private var nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pageSize")

    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody)"

    override fun fromJson(reader: JsonReader): Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody {
        var userId: String? = null
        var imageTemplateId: BigDecimal? = null
        var pageSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // No branch checks for null, so an explicit JSON null and an absent key both leave the
            // local null; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> imageTemplateId = nullableBigDecimalAdapter.fromJson(reader)
                2 -> pageSize = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Skips an unknown name and then its value, so {"x":{"y":1},"pageSize":5}
                    // still yields pageSize 5.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody(
            userId = userId,
            imageTemplateId = imageTemplateId,
            pageSize = pageSize
        )
    }

    /**
     * Names are written even for null properties, and the adapters decide how a null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("imageTemplateId")
        nullableBigDecimalAdapter.toJson(writer, value_.imageTemplateId)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }
}
