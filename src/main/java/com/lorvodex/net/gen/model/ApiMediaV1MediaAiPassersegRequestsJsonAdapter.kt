/*
 * Adapter class for the requests wrapper, keeping JSON name options, a String adapter for the id
 * and an array adapter whose element type matches the entries field.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils

public class ApiMediaV1MediaAiPassersegRequestsJsonAdapter(moshi: Moshi) : GenericBase<ApiMediaV1MediaAiPassersegRequests>() {
  private lateinit var options: Options

  private lateinit var stringAdapter: GenericBase<String>

  private
      lateinit var arrayOfApiMediaV1MediaAiPassersegRequestsRequestsAdapter:
      GenericBase<Array<ApiMediaV1MediaAiPassersegRequestsRequests>>

  /**
   * Returns whatever HashUtils.value yields for the number and label.
   */
  override fun toString(): String = HashUtils.value(56,
      "GeneratedJsonAdapter(ApiMediaV1MediaAiPassersegRequests)")
}
