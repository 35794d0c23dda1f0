/*
 * Holds five optional BigDecimal values, each defaulting to null when it is not passed to the
 * constructor.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2UserInfoLoginExpMap(
        val homepageMapShow: BigDecimal? = null,
        val homepageCnyShow: BigDecimal? = null,
        val homePageNewsidebar: BigDecimal? = null,
        val mePageNewsidebar: BigDecimal? = null,
        val frameVideoTab: BigDecimal? = null
)
