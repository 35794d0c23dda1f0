/*
 * Element type of Edith2MediaResponse.medias, with four nullable properties that each default to
 * null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2MediaResponseMedias(
    val type: BigDecimal? = null,
    val rawData: String? = null,
    val fileId: String? = null,
    val url: String? = null
)
