/*
 * Holds Moshi adapter state for ApiSnsCapaServicegwTitleRecommendGpsInfo: read options, a nullable
 * Double delegate matching both coordinates, and a cached constructor, all starting null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ApiSnsCapaServicegwTitleRecommendGpsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSnsCapaServicegwTitleRecommendGpsInfo>() {
  private var options: Options? = null

  private var nullableDoubleAdapter: JsonAdapter<Double?>? = null

  /**
   * Volatile, so a constructor stored by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsCapaServicegwTitleRecommendGpsInfo>? = null

  /**
   * Capacity 62 equals the label's length: 21 + 40 + 1.
   */
  override fun toString(): String = buildString(62) { append("GeneratedJsonAdapter(ApiSnsCapaServicegwTitleRecommendGpsInfo)") }
}
