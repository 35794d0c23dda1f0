/*
 * Pairs a numeric status with a nullable array of Edith2PasserMediaResult items.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2PasserMediaAiPassersegRes(
    val status: BigDecimal? = null,
    val result: Array<Edith2PasserMediaResult>? = null
)
