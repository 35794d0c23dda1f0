/*
 * Optional shop-guide settings: a BigDecimal value, a title and a link.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaCapaBusinessConfigShopGuideConfig(val shopGuide: BigDecimal ? = null, val shopGuideTitle: String ? = null, val shopGuideLink: String ? = null)
