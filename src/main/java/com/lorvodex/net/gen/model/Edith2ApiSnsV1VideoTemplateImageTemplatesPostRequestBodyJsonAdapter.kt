/*
 * Serialises the image-template query body with Moshi. fromJson matches keys against options by
 * index and decodes each value with one of four shared adapters. It clears the matching bit in
 * mask0, then creates the object through the reflected synthetic default-argument constructor
 * cached in constructorRef. Since every property defaults to null, absent keys and JSON nulls give
 * identical objects. toJson writes all seven keys in declaration order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody>() {
    /**
     * Shared by imageTemplateId, categoryId and version; the numbers are kept as BigDecimal, so
     * values keep their exact decimal form.
     */
    private var nullableBigDecimalAdapter: JsonAdapter<java.math.BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "imageTemplateId")
    private var nullableBooleanAdapter: JsonAdapter<kotlin.Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPosition")
    /**
     * Shared by pageSize and source, both requested as boxed Int so a JSON null is accepted.
     */
    private var nullableIntAdapter: JsonAdapter<kotlin.Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "pageSize")
    private var nullableStringAdapter: JsonAdapter<kotlin.String> =
            moshi.adapter(String::class.java, emptySet(), "activitySource")
    /**
     * Key order here equals the case numbers and mask bits below and the constructor parameter
     * order.
     */
    private var options: JsonReader.Options = JsonReader.Options.of("imageTemplateId", "categoryId", "pageSize",
            "isPosition", "version", "source", "activitySource")
    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody>? = null

    override fun fromJson(reader: JsonReader): Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody {
        var imageTemplateId: BigDecimal? = null
        var categoryId: BigDecimal? = null
        var pageSize: Int? = null
        var isPosition: Boolean? = null
        var version: BigDecimal? = null
        var source: Int? = null
        var activitySource: String? = null
        // Bits still set in mask0 make the synthetic constructor use the property's default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // Example: a body with pageSize and activitySource clears bits 2 and 6, taking
                // mask0 from -1 to -69 (-1 - 4 - 64).
                0 -> {
                    imageTemplateId = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    categoryId = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    pageSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    isPosition = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    version = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    source = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    activitySource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Skip the unknown key's name and then its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup takes seven property types, then the primitive Int mask and the marker class;
        // it runs once, and later calls reuse the volatile cached value.
        val localConstructor = constructorRef
                ?: Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody::class.java.getDeclaredConstructor(
                        BigDecimal::class.java, BigDecimal::class.java, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, BigDecimal::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The final null fills the marker parameter.
        return localConstructor.newInstance(imageTemplateId, categoryId, pageSize, isPosition, version, source,
                activitySource, mask0, null)
    }

    /**
     * A null object throws instead of being written as JSON null; use nullSafe() on the adapter to
     * allow it.
     */
    override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in the same order as options, and null values follow the
        // writer's null handling.
        writer.beginObject()
        writer.name("imageTemplateId")
        nullableBigDecimalAdapter.toJson(writer, value_.imageTemplateId)
        writer.name("categoryId")
        nullableBigDecimalAdapter.toJson(writer, value_.categoryId)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.name("isPosition")
        nullableBooleanAdapter.toJson(writer, value_.isPosition)
        writer.name("version")
        nullableBigDecimalAdapter.toJson(writer, value_.version)
        writer.name("source")
        nullableIntAdapter.toJson(writer, value_.source)
        writer.name("activitySource")
        nullableStringAdapter.toJson(writer, value_.activitySource)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateImageTemplatesPostRequestBody)"
}
