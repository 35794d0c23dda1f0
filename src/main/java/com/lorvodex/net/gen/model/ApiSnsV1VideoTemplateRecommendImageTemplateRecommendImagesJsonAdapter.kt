/*
 * Declares a Moshi adapter type for ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages on
 * GenericBase. It has lateinit slots for the reader's field-name options and for nullable String
 * and BigDecimal delegate adapters. It also has a volatile Constructor cache and a HashUtils-built
 * toString label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImagesJsonAdapter(moshi: Moshi) : GenericBase<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>() {
    private lateinit var options: Options

    private lateinit var nullableStringAdapter: GenericBase<String?>
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>

    @Volatile
    private var constructorRef: Constructor<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>? = null

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String {
        return HashUtils.buildString(80, "GeneratedJsonAdapter(ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages)")
    }
}
