/*
 * Prepares the one-name table and a nullable string adapter for the cancel body's requestId from
 * the supplied Moshi.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class Edith2ApiSnsInspirationAiAsyncCancelPostRequestBodyJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ApiSnsInspirationAiAsyncCancelPostRequestBody>() {
  private val options: Options = Options.of("requestId")

  /**
   * nullSafe lets a JSON null pass through as a null requestId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
      "requestId").nullSafe()

  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsInspirationAiAsyncCancelPostRequestBody>? =
      null

  /**
   * 73 is 21 + 51 + 1: the prefix, the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(73) {
    append("GeneratedJsonAdapter(Edith2ApiSnsInspirationAiAsyncCancelPostRequestBody)")
  }
}
