/*
 * Holds the two values of the home-page video template request, both required non-null
 * BigDecimals.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ApiSnsV1VideoTemplateRecommendHomePageVideoTemplatePostRequestBody(
    val lastVideoTemplateId: BigDecimal,
    val pageSize: BigDecimal,
)
