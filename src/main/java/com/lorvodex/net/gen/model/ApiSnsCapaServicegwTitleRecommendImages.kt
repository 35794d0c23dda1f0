/*
 * Image entry with a file id, an optional array of GPS points and extra text. Data-class equality
 * compares the array by reference, not by its contents.
 */
package com.lorvodex.net.gen.model

public data class ApiSnsCapaServicegwTitleRecommendImages(
  public val fileId: String? = null,
  public val gpsInfo: Array<ApiSnsCapaServicegwTitleRecommendGpsInfo>? = null,
  public val extraInfo: String? = null,
)
