package com.lorvodex.net.gen.model

import base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils

/**
 * JSON adapter for [SearchRecommendGuessResponse].
 */
@Suppress("all")
class SearchRecommendGuessResponseJsonAdapter(
    moshi: AdapterProvider
) : GenericBase<SearchRecommendGuessResponse>() {
    private var options: JsonOptions = JsonOptions.of("title", "wordRequestId", "queries")

    private var stringAdapter: GenericBase<String> =
        moshi.adapter()

    /**
     * Neither the array nor its SearchRecommendGuessQuery elements are nullable in this type.
     */
    private var arrayOfSearchRecommendGuessQueryAdapter:
            GenericBase<Array<SearchRecommendGuessQuery>> =
            moshi.adapter()

    public override fun toString(): String {
        // 50 equals the literal's length: 21 + 28 + 1 characters.
        return HashUtils.describe(50, "GeneratedJsonAdapter(SearchRecommendGuessResponse)")
    }

}
