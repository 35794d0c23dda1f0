/*
 * Holds Moshi setup for SearchRecommendGuessQuery on GenericBase. The OptIn permits Moshi's
 * experimental reified adapter().
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

/**
 * JSON adapter for [SearchRecommendGuessQuery].
 */
@Suppress("all")
class SearchRecommendGuessQueryJsonAdapter(
    moshi: Moshi
) : GenericBase<SearchRecommendGuessQuery>() {
    private var options: Options = Options.of("name", "link", "searchWord")

    /**
     * This adapter is built from a non-null type, so Moshi's Kotlin extension wraps it with
     * nonNull and a JSON null fails here.
     */
    private var stringAdapter: JsonAdapter<String> =
        moshi.adapter()

    private var nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter()

    @Volatile
    private var constructorRef: Constructor<SearchRecommendGuessQuery>? = null

    public override fun toString(): String {
        // 47 equals the length of the literal: 25 for the class name plus 22.
        return HashUtils.describe(47, "GeneratedJsonAdapter(SearchRecommendGuessQuery)")
    }

}
