package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * @param homepageMapShow: BigDecimal?
 * @param homepageCnyShow: BigDecimal?
 * @param homePageNewsidebar: BigDecimal?
 * @param mePageNewsidebar: BigDecimal?
 * @param frameVideoTab: BigDecimal?
 */
public data class LoginExpMap(
  public val homepageMapShow: BigDecimal? = null,
  public val homepageCnyShow: BigDecimal? = null,
  public val homePageNewsidebar: BigDecimal? = null,
  public val mePageNewsidebar: BigDecimal? = null,
  public val frameVideoTab: BigDecimal? = null,
)
