/*
 * Carries the image-template recommendation request: recommendImages is required and the other
 * three default to null; data-class equality compares the array by reference.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ApiSnsV1VideoTemplateRecommendImageTemplatePostRequestBody(
    val recommendImages: Array<ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages>,
    val source: Int? = null,
    val categoryId: BigDecimal? = null,
    val activitySource: String? = null,
)
