package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.math.BigDecimal

/**
 * Has no constructorRef. Its model declares no default values, unlike the models whose adapters
 * hold one.
 */
class Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBodyJsonAdapter(moshi: c_2):
    a_2<Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody>() {

    private lateinit var options: b_2

    private lateinit var bigDecimalAdapter: a_2<BigDecimal>

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody)"
}
