/*
 * Image slot with optional ability ids, extra CV JSON text and a replace flag.
 */
package com.lorvodex.net.gen.model

data class Edith2ImageSlot(
    val abilities: Array<Int>? = null,
    val extraCvJson: String? = null,
    val replace: Boolean? = null
)
