/*
 * Declares a Moshi adapter type for ApiSnsV1MediaTemplateRecommendFileList on GenericBase. It
 * keeps lateinit slots for the reader's field-name options and for String and BigDecimal delegate
 * adapters in both non-null and nullable forms. It also has a volatile cache for a Constructor
 * reference, and a toString label built through HashUtils.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ApiSnsV1MediaTemplateRecommendFileListJsonAdapter(moshi: Moshi) : GenericBase<ApiSnsV1MediaTemplateRecommendFileList>() {
    private lateinit var options: Options

    private lateinit var stringAdapter: GenericBase<String>

    private lateinit var bigDecimalAdapter: GenericBase<BigDecimal>
    private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal?>

    private lateinit var nullableStringAdapter: GenericBase<String?>

    @Volatile
    private var constructorRef: Constructor<ApiSnsV1MediaTemplateRecommendFileList>? = null

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String {
        return HashUtils.buildString(60, "GeneratedJsonAdapter(ApiSnsV1MediaTemplateRecommendFileList)")
    }
}
