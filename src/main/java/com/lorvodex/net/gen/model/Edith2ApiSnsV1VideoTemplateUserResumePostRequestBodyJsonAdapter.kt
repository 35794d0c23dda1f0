package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class Edith2ApiSnsV1VideoTemplateUserResumePostRequestBodyJsonAdapter(moshi: Moshi):
    JsonAdapter<Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody>() {

    private lateinit var options: Options

    /**
     * A single non-null adapter, because userId and resume are both non-null String.
     */
    private lateinit var stringAdapter: JsonAdapter<String>

    override fun toString(): String = "GeneratedJsonAdapter(Edith2ApiSnsV1VideoTemplateUserResumePostRequestBody)"
}
