/*
 * Holds Moshi adapter state for the effect media reference: read options, a String? delegate for
 * fileId and uniqueId, a BigDecimal? delegate for mediaType, and a cached constructor, all
 * starting null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiSnsInspirationEffectCvCvOriginMediasJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSnsInspirationEffectCvCvOriginMedias>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * BigDecimal equality counts scale, so 1.0 and 1.00 differ in equals.
   */
  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  /**
   * Volatile, so a constructor stored by one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsInspirationEffectCvCvOriginMedias>? = null

  /**
   * Capacity 61 equals the label's length.
   */
  override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(ApiSnsInspirationEffectCvCvOriginMedias)") }
}
