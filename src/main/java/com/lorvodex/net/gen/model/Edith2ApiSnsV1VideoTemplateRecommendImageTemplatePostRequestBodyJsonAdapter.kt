package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody>() {

    private lateinit var options: Options

    private lateinit var arrayOfApiSnsV1VideoTemplateRecommendImageTemplateRecommendImagesAdapter: JsonAdapter<Array<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>>

    /**
     * Boxed Int adapter, because source is Int? and defaults to null.
     */
    private lateinit var nullableIntAdapter: JsonAdapter<Int>

    private lateinit var nullableBigDecimalAdapter: JsonAdapter<BigDecimal>

    private lateinit var nullableStringAdapter: JsonAdapter<String>

    /**
     * Volatile, so a Constructor cached by one thread is seen by others. It starts null, and only
     * models with default values have this field.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody)"
}
