/*
 * Holds one optional entry: a numeric type plus title and description texts.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaCapaCommonConfigTitleOrDescTips(
    val type: BigDecimal? = null,
    val titleTips: String? = null,
    val descTips: String? = null
)
