/*
 * Describes one media item whose numeric type is required while rawData, fileId and url are each
 * optional.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class ApiSnsV1MediaAiPhoto3dRequestsMedia(
    public val type: BigDecimal,
    public val rawData: String? = null,
    public val fileId: String? = null,
    public val url: String? = null
)
