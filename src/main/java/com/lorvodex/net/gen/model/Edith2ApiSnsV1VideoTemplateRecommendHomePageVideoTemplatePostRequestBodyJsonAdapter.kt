package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.math.BigDecimal

/**
 * Has no constructorRef. Its model declares no default values, unlike the models whose adapters
 * hold one.
 */
class Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody>() {

    private lateinit var options: Options

    private lateinit var bigDecimalAdapter: JsonAdapter<BigDecimal>

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody)"
}
