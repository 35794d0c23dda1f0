/*
 * Groups nine optional fields, eight of them text and one a price.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaGoodInfo(
    val productId: String? = null,
    val id: String? = null,
    val packageId: String? = null,
    val price: BigDecimal? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val priceDesc: String? = null,
    val type: String? = null,
    val uiType: String? = null
)
