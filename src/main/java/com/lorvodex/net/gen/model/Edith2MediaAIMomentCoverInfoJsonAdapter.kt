package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * 封面信息
 *
 */
class Edith2MediaAIMomentCoverInfoJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2MediaAIMomentCoverInfo>() {
    private lateinit var options: JsonReader.Options

    /**
     * The non-null String type matches the required cover_id. The nullable adapters below match
     * cover_timestamp and face_rect, which both default to null.
     */
    private lateinit var stringAdapter: JsonAdapter<String>

    private lateinit var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>

    private lateinit var nullableArrayOfDoubleAdapter: JsonAdapter<Array<Double>?>

    @Volatile
    private var constructorRef: Constructor<Edith2MediaAIMomentCoverInfo>? = null


    override fun toString(): String = "GeneratedJsonAdapter(Edith2MediaAIMomentCoverInfo)"
}
