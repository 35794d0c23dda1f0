/*
 * Holds one image template as nullable fields, each defaulting to null when not supplied.
 */
package com.lorvodex.net.gen.model

/**
 * Data-class equality compares sideslipImages by array reference, not by contents.
 */
data class JarvisImageTemplateInfo(
    val id: java.math.BigDecimal? = null,
    val cnName: String? = null,
    val introduction: String? = null,
    val firstImageDemo: String? = null,
    val firstOriginImage: String? = null,
    val firstImageUser: Jarvisuser? = null,
    val sourceUrl: String? = null,
    val sourceMd5: String? = null,
    val bannerCover: String? = null,
    val backgroudColor: String? = null,
    val sideslipImages: Array<JarvisImageTemplateSlieSlipImage>? = null
)
