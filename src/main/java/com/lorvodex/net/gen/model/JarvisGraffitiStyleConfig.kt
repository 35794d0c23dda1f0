package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * @param name 		风格标签名称
 * @param id 		风格标签id
 * @param iconUrl 		风格标签icon
 */
public data class JarvisGraffitiStyleConfig(
    public val name: String? = null,
    public val id: BigDecimal? = null,
    public val iconUrl: String? = null
)
