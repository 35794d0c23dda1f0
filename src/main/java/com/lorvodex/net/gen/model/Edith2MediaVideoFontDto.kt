package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * Equality compares topics by array reference, and id by BigDecimal scale.
 */
data class Edith2MediaVideoFontDto(
    val id: BigDecimal? = null,
    val url: String? = null,
    val icon: String? = null,
    val md5: String? = null,
    val type: BigDecimal? = null,
    val topics: Array<Edith2ConfiglistTopicDto>? = null,
    val fontId: String? = null
)
