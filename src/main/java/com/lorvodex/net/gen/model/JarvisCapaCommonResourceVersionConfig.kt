/*
 * Holds three optional numeric values named filter, sticker and font.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaCommonResourceVersionConfig(
    val filter: BigDecimal? = null,
    val sticker: BigDecimal? = null,
    val font: BigDecimal? = null
)
