/*
 * Holds Moshi adapter state for the image entry: read options, a String? delegate matching fileId
 * and extraInfo, an array delegate for gpsInfo, and a cached constructor, all starting null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ApiSnsCapaServicegwTitleRecommendImagesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSnsCapaServicegwTitleRecommendImages>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * Element type and nullability match the gpsInfo property exactly.
   */
  private var nullableArrayOfApiSnsCapaServicegwTitleRecommendGpsInfoAdapter: JsonAdapter<Array<ApiSnsCapaServicegwTitleRecommendGpsInfo>?>? = null

  /**
   * Volatile, so a constructor set on one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsCapaServicegwTitleRecommendImages>? = null

  /**
   * Capacity 61 equals the label's length.
   */
  override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(ApiSnsCapaServicegwTitleRecommendImages)") }
}
