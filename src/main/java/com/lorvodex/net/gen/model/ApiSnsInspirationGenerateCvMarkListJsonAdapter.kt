/*
 * Holds Moshi adapter state for the mark rectangle: read options, Double?, String? and Int?
 * delegates matching its six fields, and a cached constructor, all starting null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ApiSnsInspirationGenerateCvMarkListJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSnsInspirationGenerateCvMarkList>() {
  private var options: Options? = null

  /**
   * One delegate type covers all four geometry fields x, y, width and height.
   */
  private var nullableDoubleAdapter: JsonAdapter<Double?>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableIntAdapter: JsonAdapter<Int?>? = null

  /**
   * Volatile, so a constructor stored on one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsInspirationGenerateCvMarkList>? = null

  /**
   * Capacity 57 equals the label's length.
   */
  override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(ApiSnsInspirationGenerateCvMarkList)") }
}
