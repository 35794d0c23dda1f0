package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2

class Edith2ApiSnsV1VideoTemplateUserResumePostRequestBodyJsonAdapter(moshi: c_2):
    a_2<Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody>() {

    private lateinit var options: b_2

    /**
     * A single non-null adapter, because userId and resume are both non-null String.
     */
    private lateinit var stringAdapter: a_2<String>

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody)"
}
