/*
 * Optional latitude and longitude, each null unless passed in.
 */
package com.lorvodex.net.gen.model

public data class ApiSnsCapaServicegwTitleRecommendGpsInfo(
  public val latitude: Double? = null,
  public val longitude: Double? = null,
)
