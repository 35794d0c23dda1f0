/*
 * Holds the template-V2 recommendation request; all four properties are nullable and default to
 * null, so an empty instance is valid.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ApiSnsV1VideoTemplateRecommendTemplateV2PostRequestBody(
    val fragmentCount: BigDecimal? = null,
    val materialType: BigDecimal? = null,
    val recommendFragmentInfos: Array<ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>? = null,
    val categoryId: BigDecimal? = null,
)
