/*
 * Result holder with a required success flag and an optional numeric code and message.
 */
package com.lorvodex.net.gen.model

data class Edith2CreateResultCommonResult(
    val success: Boolean,
    val code: java.math.BigDecimal? = null,
    val message: String? = null
)
