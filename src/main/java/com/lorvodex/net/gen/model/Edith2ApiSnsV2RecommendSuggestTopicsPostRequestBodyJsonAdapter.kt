package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody>() {

    private lateinit var options: Options

    private lateinit var nullableStringAdapter: JsonAdapter<String?>

    private lateinit var nullableArrayOfStringAdapter: JsonAdapter<Array<String?>?>

    @Volatile
    private var constructorRef: Constructor<Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody>? = null

    /**
     * Capacity 73 is the exact output length: 20 for the prefix, 2 for the parentheses and 51 for
     * the class name.
     */
    override fun toString() = buildString(73) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody")
        append(')')
    }
}
