package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsV1VideoTemplateRecommendTemplateV2PostRequestBodyJsonAdapter(moshi: c_2):
    a_2<Edith2ApiSnsV1VideoTemplateRecommendTemplateV2PostRequestBody>() {

    private lateinit var options: b_2

    /**
     * This single adapter serves fragmentCount, materialType and categoryId, which are all
     * BigDecimal?.
     */
    private lateinit var nullableBigDecimalAdapter: a_2<BigDecimal>

    private lateinit var nullableArrayOfApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfosAdapter: a_2<Array<ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>>

    /**
     * Volatile, so a Constructor cached by one thread is visible to others. It is null until
     * cached.
     */
    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV1VideoTemplateRecommendTemplateV2PostRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateRecommendTemplateV2PostRequestBody)"
}
