/*
 * Converts the image-template recommendation request to and from JSON with Moshi. fromJson reads
 * keys in any order, skips unknown ones and collects the values in locals. Only recommendImages is
 * mandatory, and it is rejected if it is missing or decodes to null, while source, categoryId and
 * activitySource may be absent or null. toJson writes all four names in options order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody>() {

    private var options: Options = Options.of("recommendImages", "source", "categoryId", "activitySource")

    /**
     * Requests the adapter for the array class itself, which Moshi resolves to an array adapter
     * that decodes each element with the element type's adapter.
     */
    private var arrayOfApiSnsV1VideoTemplateRecommendImageTemplateRecommendImagesAdapter: JsonAdapter<Array<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>> =
        moshi.adapter(Array<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>::class.java, emptySet(), "recommendImages")

    /**
     * Int::class.javaObjectType is java.lang.Integer, so source can hold null, which the primitive
     * int class cannot.
     */
    private var nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "source")

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "categoryId")

    private var nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "activitySource")

    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody)"

    override fun fromJson(reader: JsonReader): Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody {
        var recommendImages: Array<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>? = null
        var source: Int? = null
        var categoryId: BigDecimal? = null
        var activitySource: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value decodes to null throws immediately with the field name
                // and JSON path, instead of waiting for the missing-property check.
                0 -> recommendImages = arrayOfApiSnsV1VideoTemplateRecommendImageTemplateRecommendImagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recommendImages", "recommendImages", reader)
                1 -> source = nullableIntAdapter.fromJson(reader)
                2 -> categoryId = nullableBigDecimalAdapter.fromJson(reader)
                3 -> activitySource = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absent-key check happens only here, after endObject. The optional locals are passed
        // explicitly even when null, and since the constructor defaults are also null,
        // {"recommendImages":[]} yields the same object as omitting those three arguments.
        return Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody(
            recommendImages = recommendImages ?: throw Util.missingProperty("recommendImages", "recommendImages", reader),
            source = source,
            categoryId = categoryId,
            activitySource = activitySource
        )
    }

    /**
     * Writes every property, including null optional ones, and leaves it to the adapters and the
     * writer how a null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommendImages")
        arrayOfApiSnsV1VideoTemplateRecommendImageTemplateRecommendImagesAdapter.toJson(writer, value_.recommendImages)
        writer.name("source")
        nullableIntAdapter.toJson(writer, value_.source)
        writer.name("categoryId")
        nullableBigDecimalAdapter.toJson(writer, value_.categoryId)
        writer.name("activitySource")
        nullableStringAdapter.toJson(writer, value_.activitySource)
        writer.endObject()
    }
}
