/*
 * Holds a nullable numeric position plus title and image strings, all defaulting to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistTipDto(
    val position: BigDecimal? = null,
    /**
     * 弹窗标题
     */
    val title: String? = null,
    /**
     * 弹窗图标
     */
    val image: String? = null
)
