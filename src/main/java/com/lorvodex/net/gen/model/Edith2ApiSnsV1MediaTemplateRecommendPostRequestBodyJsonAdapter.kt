/*
 * Converts the recommend request body to and from JSON with Moshi. fromJson reads keys in any
 * order and matches each one by its index in options. It hands each value to a per-type adapter,
 * then builds the object through the Kotlin synthetic default-argument constructor, passing a bit
 * mask of the fields that were not read. That constructor is looked up by reflection once and
 * cached in constructorRef. toJson writes all three keys in a fixed order using the same adapters.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1MediaTemplateRecommendPostRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody>() {
    private var arrayOfApiSnsV1MediaTemplateRecommendFileListAdapter: JsonAdapter<Array<com.lorvodex.net.gen.model.ApiSnsV1MediaTemplateRecommendFileList>> =
            moshi.adapter(Types.arrayOf(com.lorvodex.net.gen.model.ApiSnsV1MediaTemplateRecommendFileList::class.java), emptySet(), "fileList")
    private var nullableBigDecimalAdapter: JsonAdapter<java.math.BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "fragmentCount")
    private var nullableStringAdapter: JsonAdapter<kotlin.String> =
            moshi.adapter(String::class.java, emptySet(), "momentAttrJson")
    /**
     * Position in this list is the case number used in fromJson's when; the JSON key
     * fragment_count maps to fragmentCount.
     */
    private var options: JsonReader.Options = JsonReader.Options.of("fileList", "momentAttrJson", "fragment_count")
    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody>? = null

    override fun fromJson(reader: JsonReader): Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody {
        var fileList: Array<com.lorvodex.net.gen.model.ApiSnsV1MediaTemplateRecommendFileList>? = null
        var momentAttrJson: String? = null
        var fragmentCount: BigDecimal? = null
        // Bits still set in mask0 make the synthetic constructor use the property's default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // fileList has no default, so no mask bit is cleared; when the key is absent it is
                // passed to the constructor as null.
                0 -> fileList = arrayOfApiSnsV1MediaTemplateRecommendFileListAdapter.fromJson(reader)
                1 -> {
                    momentAttrJson = nullableStringAdapter.fromJson(reader)
                    // Example: reading only momentAttrJson turns mask0 from -1 into -3; reading
                    // fragment_count as well gives -7, so neither default is applied.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    fragmentCount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, nested ones included,
                    // so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must be the data class's property types in order, then the primitive
        // Int mask and the marker class; concurrent first calls may each look it up before the
        // volatile field is set.
        val localConstructor = constructorRef
                ?: Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody::class.java.getDeclaredConstructor(
                        Array<com.lorvodex.net.gen.model.ApiSnsV1MediaTemplateRecommendFileList>::class.java,
                        String::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(fileList, momentAttrJson, fragmentCount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileList")
        arrayOfApiSnsV1MediaTemplateRecommendFileListAdapter.toJson(writer, value_.fileList)
        writer.name("momentAttrJson")
        nullableStringAdapter.toJson(writer, value_.momentAttrJson)
        writer.name("fragment_count")
        nullableBigDecimalAdapter.toJson(writer, value_.fragmentCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1MediaTemplateRecommendPostRequestBody)"
}
