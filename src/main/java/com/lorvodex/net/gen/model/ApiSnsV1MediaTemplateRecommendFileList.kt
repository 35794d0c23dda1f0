/*
 * Holds one recommended file entry as string ids and tag JSON plus BigDecimal numbers, where
 * height, width and materialTagJson default to null.
 */
package com.lorvodex.net.gen.model

data class ApiSnsV1MediaTemplateRecommendFileList (

    val fileId: String?,

    val index: java.math.BigDecimal?,

    val type: java.math.BigDecimal?,

    val duration: java.math.BigDecimal?,

    val height: java.math.BigDecimal? = null,

    val width: java.math.BigDecimal? = null,

    val materialTagJson: String? = null
)
