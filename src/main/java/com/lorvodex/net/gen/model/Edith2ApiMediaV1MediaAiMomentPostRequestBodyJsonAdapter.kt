/*
 * Moshi adapter for the moment request body. It holds slots only for name options and a non-null
 * string adapter, matching its single required string field.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class Edith2ApiMediaV1MediaAiMomentPostRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2ApiMediaV1MediaAiMomentPostRequestBody>() {
    private var options: JsonReader.Options? = null
    private var stringAdapter: JsonAdapter<String>? = null

    /**
     * 66 = 21 + 44 + 1 characters.
     */
    public override fun toString() : String = buildString(66) { append("GeneratedJsonAdapter(").append("Edith2ApiMediaV1MediaAiMomentPostRequestBody").append(')') }
}
