/*
 * Required coordinates: both are non-null Doubles with no defaults.
 */
package com.lorvodex.net.gen.model

public data class ApiSnsCapaServicegwTitleRecommendUserGpsInfo(
  public val latitude: Double,
  public val longitude: Double,
)
