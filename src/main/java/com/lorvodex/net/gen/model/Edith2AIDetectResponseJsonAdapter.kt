/*
 * Converts the detect response to and from a JSON object with a single goodsIds key. The array is
 * delegated to an array-of-string adapter that Moshi supplies once per adapter instance.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2AIDetectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2AIDetectResponse>() {
    private var options: JsonReader.Options = JsonReader.Options.of("goodsIds")
    private var nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Array<String>::class.java, emptySet(), "goodsIds")
    @Volatile
    private var constructorRef: Constructor<Edith2AIDetectResponse>? = null

    /**
     * 44 is 21 prefix + 22 name + 1 paren.
     */
    public override fun toString() : String = buildString(44) { append("GeneratedJsonAdapter(").append("Edith2AIDetectResponse").append(')') }

    public override fun fromJson(reader: JsonReader): Edith2AIDetectResponse {
        var goodsIds: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only goodsIds maps to index 0; any other key returns -1 and is skipped, so extra
            // server keys are tolerated.
            when (reader.selectName(options)) {
                0 -> goodsIds = nullableArrayOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If goodsIds never appeared, the result carries null rather than an empty array.
        return Edith2AIDetectResponse(goodsIds = goodsIds)
    }

    public override fun toJson(writer: JsonWriter, value_: Edith2AIDetectResponse?) {
        // Writing a null root throws; call nullSafe() on the adapter to permit it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goodsIds")
        nullableArrayOfStringAdapter.toJson(writer, value_.goodsIds)
        writer.endObject()
    }
}
