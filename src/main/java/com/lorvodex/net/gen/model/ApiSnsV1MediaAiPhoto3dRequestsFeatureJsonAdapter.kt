/*
 * Maps a JSON object holding two optional numeric arrays onto
 * ApiSnsV1MediaAiPhoto3dRequestsFeature and back. One Array<BigDecimal> adapter serves both keys,
 * so each element goes through whatever BigDecimal adapter the supplied Moshi resolves. fromJson
 * collects the fields by option index and builds the object at the end. toJson writes int32Array
 * before fp64Array.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiSnsV1MediaAiPhoto3dRequestsFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiSnsV1MediaAiPhoto3dRequestsFeature>() {
    private var options: JsonReader.Options = JsonReader.Options.of("int32Array", "fp64Array")

    /**
     * Both keys share this adapter. The name int32Array passed here is only the field label Moshi
     * uses in its messages and places no limit on fp64Array.
     */
    private var nullableArrayOfBigDecimalAdapter: JsonAdapter<Array<BigDecimal>?> =
            moshi.adapter<Array<BigDecimal>?>(Types.arrayOf(BigDecimal::class.java), emptySet(), "int32Array")

    @Volatile
    private var constructorRef: Constructor<ApiSnsV1MediaAiPhoto3dRequestsFeature>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiSnsV1MediaAiPhoto3dRequestsFeature)"

    override fun fromJson(reader: JsonReader): ApiSnsV1MediaAiPhoto3dRequestsFeature {
        var int32Array: Array<BigDecimal>? = null
        var fp64Array: Array<BigDecimal>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both arrays hold BigDecimal, and nothing here checks that int32Array entries are
                // whole numbers, so a value such as 1.5 is kept as it is.
                0 -> int32Array = nullableArrayOfBigDecimalAdapter.fromJson(reader)
                1 -> fp64Array = nullableArrayOfBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An array left out of the input stays null, while an empty JSON array gives an empty
        // array rather than null.
        return ApiSnsV1MediaAiPhoto3dRequestsFeature(int32Array = int32Array, fp64Array = fp64Array)
    }

    override fun toJson(writer: JsonWriter, value: ApiSnsV1MediaAiPhoto3dRequestsFeature?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("int32Array")
        nullableArrayOfBigDecimalAdapter.toJson(writer, value.int32Array)
        writer.name("fp64Array")
        nullableArrayOfBigDecimalAdapter.toJson(writer, value.fp64Array)
        writer.endObject()
    }
}
