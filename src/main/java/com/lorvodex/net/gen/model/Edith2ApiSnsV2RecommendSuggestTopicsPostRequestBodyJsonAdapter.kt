package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBodyJsonAdapter(
    moshi: c_2
) : a_2<Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody>() {

    private lateinit var options: b_2

    private lateinit var nullableStringAdapter: a_2<String?>

    private lateinit var nullableArrayOfStringAdapter: a_2<Array<String?>?>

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
