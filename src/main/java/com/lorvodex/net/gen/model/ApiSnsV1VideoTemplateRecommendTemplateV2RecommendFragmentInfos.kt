/*
 * Holds a fragment's fileId string array and BigDecimal height, width and type, each defaulting to
 * null.
 */
package com.lorvodex.net.gen.model

data class ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos (

    val fileId: Array<String>? = null,

    val height: java.math.BigDecimal? = null,

    val width: java.math.BigDecimal? = null,

    val type: java.math.BigDecimal? = null
)
