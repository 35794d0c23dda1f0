package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

public class ApiSnsCapaServicegwTitleRecommendImagesJsonAdapter(moshi: c_2) : a_2<ApiSnsCapaServicegwTitleRecommendImages>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableArrayOfApiSnsCapaServicegwTitleRecommendGpsInfoAdapter: a_2<Array<ApiSnsCapaServicegwTitleRecommendGpsInfo>?>? = null

  /**
   * Volatile, so a constructor reference stored by one thread becomes visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsCapaServicegwTitleRecommendImages>? = null

  /**
   * Capacity 61 is 21 prefix + 39 name + 1 parenthesis; keep it in step if the class is renamed.
   */
  override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(ApiSnsCapaServicegwTitleRecommendImages)") }
}
