package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

/**
 * @param demoId 模板Id
 * @param reason 原因
 */
data class Edith2MediaReasonMap(
    /**
     * 模板Id
     */
    @Json(name = "demoId") val demoId: String,
    /**
     * 原因
     */
    @Json(name = "reason") val reason: String? = null,
)
