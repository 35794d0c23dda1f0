/*
 * Holds one live product's fields as nullables; price is a BigDecimal, keeping decimal amounts
 * exact.
 */
package com.lorvodex.net.gen.model

data class JarvisLiveProductInfo(
    val productId: String? = null,
    val price: java.math.BigDecimal? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val priceDesc: String? = null,
    val type: String? = null,
    val uiType: String? = null
)
