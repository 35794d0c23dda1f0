/*
 * Holds Moshi setup for SearchRecommendGuessResponse on GenericBase: the three JSON names, a
 * non-null String adapter for title and wordRequestId, and an array adapter for queries. The OptIn
 * permits Moshi's experimental reified adapter().
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils

/**
 * JSON adapter for [SearchRecommendGuessResponse].
 */
@Suppress("all")
class SearchRecommendGuessResponseJsonAdapter(
    moshi: Moshi
) : GenericBase<SearchRecommendGuessResponse>() {
    private var options: Options = Options.of("title", "wordRequestId", "queries")

    private var stringAdapter: JsonAdapter<String> =
        moshi.adapter()

    /**
     * Moshi resolves the element adapter for SearchRecommendGuessQuery when it builds this one.
     */
    private var arrayOfSearchRecommendGuessQueryAdapter:
            JsonAdapter<Array<SearchRecommendGuessQuery>> =
            moshi.adapter()

    public override fun toString(): String {
        return HashUtils.describe(50, "GeneratedJsonAdapter(SearchRecommendGuessResponse)")
    }

}
