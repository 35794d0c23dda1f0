/*
 * Carries type, rawData, fileId and url, each nullable and defaulting to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2MediaResponseMedia(
    val type: BigDecimal? = null,
    val rawData: String? = null,
    val fileId: String? = null,
    val url: String? = null
)
