package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * @param id 		菜单id
 * @param color 		菜单颜色
 */
public data class JarvisGraffitiMenuColor(
    public val id: BigDecimal? = null,
    public val color: String? = null
)
