package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody>() {

    private lateinit var options: Options

    private lateinit var nullableStringAdapter: JsonAdapter<String>

    private lateinit var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>

    /**
     * Kept separate from nullableBigDecimalAdapter because pageSize is Int? while imageTemplateId
     * is BigDecimal?.
     */
    private lateinit var nullableIntAdapter: JsonAdapter<Int>

    /**
     * Volatile, so a Constructor cached on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateUserImageTemplatePostRequestBody)"
}
