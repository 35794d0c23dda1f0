package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBodyJsonAdapter(moshi: c_2):
    a_2<Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody>() {

    private lateinit var options: b_2

    private lateinit var arrayOfApiSnsV1VideoTemplateRecommendImageTemplateRecommendImagesAdapter: a_2<Array<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>>

    /**
     * Boxed Int adapter, because source is Int? and defaults to null.
     */
    private lateinit var nullableIntAdapter: a_2<Int>

    private lateinit var nullableBigDecimalAdapter: a_2<BigDecimal>

    private lateinit var nullableStringAdapter: a_2<String>

    /**
     * Volatile, so a Constructor cached by one thread is seen by others. It starts null, and only
     * models with default values have this field.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody)"
}
