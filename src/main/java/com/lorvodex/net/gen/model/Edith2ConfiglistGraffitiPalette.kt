/*
 * Models one palette entry whose fields are all nullable with null defaults, so
 * `Edith2ConfiglistGraffitiPalette()` builds an all-null instance.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * Generated equality compares `topics` by array identity rather than contents, and `id` with
 * `BigDecimal.equals`, where 1.0 and 1.00 differ.
 */
data class Edith2ConfiglistGraffitiPalette(
    /** 画板名称 */
    val name: String? = null,
    /** 画板id */
    val id: BigDecimal? = null,
    /** 封面 */
    val imageUrl: String? = null,
    /** 画板下标签 */
    val topics: Array<Edith2ConfiglistTopicDto?>? = null
) {
}
