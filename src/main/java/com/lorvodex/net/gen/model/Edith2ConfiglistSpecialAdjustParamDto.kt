/*
 * Holds optional enName and cnName strings plus optional BigDecimal defaultValue, minValue and
 * maxValue. Nothing here requires minValue ≤ defaultValue ≤ maxValue.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistSpecialAdjustParamDto (
    val enName: String? = null,
    val cnName: String? = null,
    val defaultValue: BigDecimal? = null,
    val minValue: BigDecimal? = null,
    val maxValue: BigDecimal? = null
)
