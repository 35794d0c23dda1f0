/*
 * Builds, once per Moshi instance, the JSON name table and the nullable nested adapter for this
 * body's single requests field, and gives a fixed name for logs.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class Edith2ApiMediaV1MediaAiPassersegPostRequestBodyJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ApiMediaV1MediaAiPassersegPostRequestBody>() {
  /**
   * Index 0 is requests; Options pre-encodes the name so a reader can match it without comparing
   * strings.
   */
  private val options: Options = Options.of("requests")

  private val nullableApiMediaV1MediaAiPassersegRequestsAdapter: JsonAdapter<ApiMediaV1MediaAiPassersegRequests?> =
      moshi.adapter<ApiMediaV1MediaAiPassersegRequests>(ApiMediaV1MediaAiPassersegRequests::class.java, emptySet(), "requests").nullSafe()

  @Volatile
  private var constructorRef: Constructor<Edith2ApiMediaV1MediaAiPassersegPostRequestBody>? = null

  override fun toString(): String = buildString(69) {
    append("GeneratedJsonAdapter(Edith2ApiMediaV1MediaAiPassersegPostRequestBody)")
  }
}
