package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

public class ApiSnsCapaServicegwTitleRecommendGpsInfoJsonAdapter(moshi: c_2) : a_2<ApiSnsCapaServicegwTitleRecommendGpsInfo>() {
  private var options: b_2? = null

  private var nullableDoubleAdapter: a_2<Double?>? = null

  @Volatile
  private var constructorRef: Constructor<ApiSnsCapaServicegwTitleRecommendGpsInfo>? = null

  /**
   * Capacity 62 matches the text exactly: 21 for the prefix, 40 for the name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(62) { append("GeneratedJsonAdapter(ApiSnsCapaServicegwTitleRecommendGpsInfo)") }
}
