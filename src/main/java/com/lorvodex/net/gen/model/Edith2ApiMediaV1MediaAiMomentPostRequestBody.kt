/*
 * Request body with one url that must be present and non-null.
 */
package com.lorvodex.net.gen.model

public data class Edith2ApiMediaV1MediaAiMomentPostRequestBody(
    public val url: String,
)
