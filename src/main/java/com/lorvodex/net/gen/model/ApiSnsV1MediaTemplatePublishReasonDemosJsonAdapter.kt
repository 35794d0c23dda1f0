/*
 * Declares a Moshi adapter type for ApiSnsV1MediaTemplatePublishReasonDemos on top of GenericBase.
 * It has lateinit slots for the reader's field-name options and a String delegate adapter. Its
 * toString builds the adapter's label through HashUtils.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils

class ApiSnsV1MediaTemplatePublishReasonDemosJsonAdapter(moshi: Moshi) : GenericBase<ApiSnsV1MediaTemplatePublishReasonDemos>() {
    private lateinit var options: Options

    private lateinit var stringAdapter: GenericBase<String>

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String {
        return HashUtils.buildString(61, "GeneratedJsonAdapter(ApiSnsV1MediaTemplatePublishReasonDemos)")
    }
}
