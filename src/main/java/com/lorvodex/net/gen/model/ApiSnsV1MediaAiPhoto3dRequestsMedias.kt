/*
 * Carries the same four fields as the single media item, but type is optional too, so every field
 * may be null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class ApiSnsV1MediaAiPhoto3dRequestsMedias(
    public val type: BigDecimal? = null,
    public val rawData: String? = null,
    public val fileId: String? = null,
    public val url: String? = null
)
