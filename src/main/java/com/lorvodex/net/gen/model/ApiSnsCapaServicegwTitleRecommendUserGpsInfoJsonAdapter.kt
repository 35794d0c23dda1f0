package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2

/**
 * No constructor reference is kept here; neither model property has a default value.
 */
public class ApiSnsCapaServicegwTitleRecommendUserGpsInfoJsonAdapter(moshi: c_2) :
    a_2<ApiSnsCapaServicegwTitleRecommendUserGpsInfo>() {
  private var options: b_2? = null

  private var doubleAdapter: a_2<Double>? = null

  /**
   * Capacity 66 is 21 prefix + 44 name + 1 parenthesis.
   */
  override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(ApiSnsCapaServicegwTitleRecommendUserGpsInfo)") }
}
