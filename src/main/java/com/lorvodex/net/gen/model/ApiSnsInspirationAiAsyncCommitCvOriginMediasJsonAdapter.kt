/*
 * Holds Moshi adapter state for the async-commit media reference: read options, a String? delegate
 * for fileId and slotId, an Int? delegate for mediaType, and a cached constructor, all starting
 * null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ApiSnsInspirationAiAsyncCommitCvOriginMediasJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSnsInspirationAiAsyncCommitCvOriginMedias>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * Int? here, whereas the effect media variant types mediaType as BigDecimal.
   */
  private var nullableIntAdapter: JsonAdapter<Int?>? = null

  /**
   * Volatile, so a constructor written by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsInspirationAiAsyncCommitCvOriginMedias>? = null

  /**
   * Capacity 66 equals the label's length.
   */
  override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(ApiSnsInspirationAiAsyncCommitCvOriginMedias)") }
}
