/*
 * Holds two optional BigDecimal arrays, and as array properties they are compared by reference in
 * equals and hashCode.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class ApiSnsV1MediaAiPhoto3dRequestsFeature(
    public val int32Array: Array<BigDecimal>? = null,
    public val fp64Array: Array<BigDecimal>? = null
)
