/*
 * Converts Edith2MediaResponse to and from a JSON object with the keys status, media and medias.
 * Each value goes through a delegate adapter that the given Moshi supplies once, at construction.
 * fromJson gathers values in locals and builds the data class after the object closes. toJson
 * writes the three keys back in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaResponse>() {

    /**
     * selectName returns a key's position in this list: status is 0, media is 1 and medias is 2.
     * The when branches in fromJson must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "media", "medias")
    private val nullableArrayOfEdith2MediaResponseMediasAdapter: JsonAdapter<Array<Edith2MediaResponseMedias>?> =
        moshi.adapter(Array<Edith2MediaResponseMedias>::class.java, emptySet(), "medias")
    private val nullableEdith2MediaResponseMediaAdapter: JsonAdapter<Edith2MediaResponseMedia?> =
        moshi.adapter(Edith2MediaResponseMedia::class.java, emptySet(), "media")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<Edith2MediaResponse>? = null

    override fun toString(): String = HashUtils.build(41, "GeneratedJsonAdapter(Edith2MediaResponse)")

    override fun fromJson(reader: JsonReader): Edith2MediaResponse {
        var status: BigDecimal? = null
        var media: Edith2MediaResponseMedia? = null
        var medias: Array<Edith2MediaResponseMedias>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableBigDecimalAdapter.fromJson(reader)
                1 -> media = nullableEdith2MediaResponseMediaAdapter.fromJson(reader)
                2 -> medias = nullableArrayOfEdith2MediaResponseMediasAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its property null. A key that appears twice keeps its
        // later value.
        return Edith2MediaResponse(
            status = status,
            media = media,
            medias = medias,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Edith2MediaResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableBigDecimalAdapter.toJson(writer, value_.status)
        writer.name("media")
        nullableEdith2MediaResponseMediaAdapter.toJson(writer, value_.media)
        writer.name("medias")
        nullableArrayOfEdith2MediaResponseMediasAdapter.toJson(writer, value_.medias)
        writer.endObject()
    }
}
