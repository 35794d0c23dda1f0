/*
 * Holds an image's fileId, height and width, all nullable and defaulting to null.
 */
package com.lorvodex.net.gen.model

data class ApiSnsV1VideoTemplateRecommendImageTemplateRecommendImages (

    val fileId: String? = null,

    val height: java.math.BigDecimal? = null,

    val width: java.math.BigDecimal? = null
)
