package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2MediaVideoFontDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2MediaVideoFontDto>() {

    private var options: JsonReader.Options? = null
    private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>? = null
    private var nullableStringAdapter: JsonAdapter<String>? = null
    /**
     * The array may be null, but its elements may not.
     */
    private var nullableArrayOfEdith2ConfiglistTopicDtoAdapter: JsonAdapter<Array<Edith2ConfiglistTopicDto>?>? =
        null

    /**
     * Volatile, so every thread sees the latest stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2MediaVideoFontDto>? = null

    /**
     * 45 is the text length: 21 for the prefix, 23 for the name, 1 for ")".
     */
    override fun toString(): String =
        HashUtils.build(45, "GeneratedJsonAdapter(Edith2MediaVideoFontDto)")
}
