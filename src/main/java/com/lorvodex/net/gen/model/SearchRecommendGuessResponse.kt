/*
 * Groups required guessed queries under a title and request id.
 */
package com.lorvodex.net.gen.model

@Suppress("unused", "ClassName")
data class SearchRecommendGuessResponse(
    val title: String,
    val wordRequestId: String,
    val queries: Array<SearchRecommendGuessQuery>
)
