/*
 * Holds the suggest-topics request; title, desc and fileIds all default to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsV2RecommendSuggestTopicsPostRequestBody(
    val title: String? = null,
    val desc: String? = null,
    val fileIds: Array<String>? = null,
)
