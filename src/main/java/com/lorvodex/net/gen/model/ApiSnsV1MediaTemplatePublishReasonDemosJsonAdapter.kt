package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils

class ApiSnsV1MediaTemplatePublishReasonDemosJsonAdapter(moshi: AdapterRegistry) : GenericBase<ApiSnsV1MediaTemplatePublishReasonDemos>() {
    private lateinit var options: JsonOptions

    private lateinit var stringAdapter: GenericBase<String>

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun toString(): String {
        // The first argument, 61, equals the literal's length: 21 for "GeneratedJsonAdapter(", 39
        // for the class name, 1 for ")".
        return HashUtils.buildString(61, "GeneratedJsonAdapter(ApiSnsV1MediaTemplatePublishReasonDemos)")
    }
}
