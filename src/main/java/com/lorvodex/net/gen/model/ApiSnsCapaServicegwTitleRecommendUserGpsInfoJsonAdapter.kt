/*
 * Holds adapter state for the required coordinates. It keeps no cached constructor field, and its
 * delegate is a non-null Double adapter matching both fields.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

public class ApiSnsCapaServicegwTitleRecommendUserGpsInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSnsCapaServicegwTitleRecommendUserGpsInfo>() {
  private var options: Options? = null

  private var doubleAdapter: JsonAdapter<Double>? = null

  /**
   * Capacity 66 equals the label's length.
   */
  override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(ApiSnsCapaServicegwTitleRecommendUserGpsInfo)") }
}
