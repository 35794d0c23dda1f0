/*
 * Converts Edith2MediaAIMomentCoverInfo to and from a JSON object whose snake_case keys cover_id,
 * cover_timestamp and face_rect map to coverId, coverTimestamp and faceRect. Each key has its own
 * delegate from Moshi: a non-null String adapter, a nullable BigDecimal adapter and a nullable
 * Double-array adapter. cover_id is required, so fromJson fails if its value is JSON null or if
 * the key never appears. The other two properties default to null, and toJson writes all three
 * keys every time.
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

/**
 * 封面信息
 *
 */
class Edith2MediaAIMomentCoverInfoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentCoverInfo>() {
    private var options: JsonReader.Options =
        JsonReader.Options.of("cover_id", "cover_timestamp", "face_rect")

    private var stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "coverId")

    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "coverTimestamp")

    /**
     * javaObjectType makes the element type boxed Double, which matches Array<Double>, so
     * face_rect is read as an array of objects rather than a primitive double array.
     */
    private var nullableArrayOfDoubleAdapter: JsonAdapter<Array<Double>?> =
        moshi.adapter(Types.arrayOf(Double::class.javaObjectType), emptySet(), "faceRect")

    @Volatile
    private var constructorRef: Constructor<Edith2MediaAIMomentCoverInfo>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentCoverInfo)"

    override fun fromJson(reader: JsonReader): Edith2MediaAIMomentCoverInfo {
        var coverId: String? = null
        var coverTimestamp: BigDecimal? = null
        var faceRect: Array<Double>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A cover_id that is present but null, as in {"cover_id": null}, throws here,
                // which is distinct from the missingProperty error raised after the loop when the
                // key is absent.
                0 -> coverId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coverId", "cover_id", reader)
                1 -> coverTimestamp = nullableBigDecimalAdapter.fromJson(reader)
                2 -> faceRect = nullableArrayOfDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Edith2MediaAIMomentCoverInfo(
            coverId = coverId ?: throw Util.missingProperty("coverId", "cover_id", reader),
            coverTimestamp = coverTimestamp,
            faceRect = faceRect
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2MediaAIMomentCoverInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover_id")
        stringAdapter.toJson(writer, value_.coverId)
        writer.name("cover_timestamp")
        nullableBigDecimalAdapter.toJson(writer, value_.coverTimestamp)
        writer.name("face_rect")
        nullableArrayOfDoubleAdapter.toJson(writer, value_.faceRect)
        writer.endObject()
    }
}
