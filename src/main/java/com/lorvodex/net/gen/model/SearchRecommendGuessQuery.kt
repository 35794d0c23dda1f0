/*
 * One guessed query: name and link are required, and searchWord may be null.
 */
package com.lorvodex.net.gen.model

@Suppress("unused", "ClassName")
data class SearchRecommendGuessQuery(
    val name: String,
    val link: String,
    val searchWord: String? = null
)
