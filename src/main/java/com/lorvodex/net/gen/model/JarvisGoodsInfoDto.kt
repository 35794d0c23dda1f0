/*
 * Holds one goods entry's id, image, price and text fields, each nullable and defaulting to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class JarvisGoodsInfoDto(
    public val id: String? = null,
    public val image: String? = null,
    public val price: BigDecimal? = null,
    public val subtitle: String? = null,
    public val priceDesc: String? = null
)
