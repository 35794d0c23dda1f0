/*
 * Holds a style entry with BigDecimal id and type, the Int fields aiRequestMaxCnt,
 * preloadResourceMaxCnt and pretchCnt, and name and imageUrl strings. Every property is nullable
 * and null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistStyleConfigs (
    val id: BigDecimal? = null,
    val name: String? = null,

    val type: BigDecimal? = null,

    val aiRequestMaxCnt: Int? = null,


    val preloadResourceMaxCnt: Int? = null,

    val imageUrl: String? = null,

    val pretchCnt: Int? = null
)
