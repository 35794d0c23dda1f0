/*
 * Declares a Moshi adapter type for ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos
 * on GenericBase. It holds lateinit slots for the reader's field-name options and for nullable
 * Array<String> and BigDecimal delegate adapters, a volatile Constructor cache, and a
 * HashUtils-built toString label.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfosJsonAdapter(moshi: Moshi) : GenericBase<ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>() {
    private lateinit var options: Options

    /**
     * A delegate typed for the whole nullable array, matching the fileId field, rather than for
     * its single String elements.
     */
    private lateinit var nullableArrayOfStringAdapter: GenericBase<Array<String>?>
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>

    @Volatile
    private var constructorRef: Constructor<ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>? = null

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String {
        return HashUtils.buildString(84, "GeneratedJsonAdapter(ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos)")
    }
}
