/*
 * Holds Moshi adapter state for the source image: read options, String, String?, BigDecimal?,
 * Double? and mark-array delegates, and a cached constructor, all starting null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiSnsInspirationGenerateCvOriginImagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSnsInspirationGenerateCvOriginImages>() {
  private var options: Options? = null

  /**
   * The only non-nullable delegate declared here.
   */
  private var stringAdapter: JsonAdapter<String>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  private var nullableDoubleAdapter: JsonAdapter<Double?>? = null

  /**
   * Element type matches markList, the nested ApiSnsInspirationGenerateCvMarkList array.
   */
  private var nullableArrayOfApiSnsInspirationGenerateCvMarkListAdapter:
      JsonAdapter<Array<ApiSnsInspirationGenerateCvMarkList>?>? = null

  /**
   * Volatile, so a constructor cached by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsInspirationGenerateCvOriginImages>? = null

  /**
   * Capacity 61 equals the label's length.
   */
  override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(ApiSnsInspirationGenerateCvOriginImages)") }
}
