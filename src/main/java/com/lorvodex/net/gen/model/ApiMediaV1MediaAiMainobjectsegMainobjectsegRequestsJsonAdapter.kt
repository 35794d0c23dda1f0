/*
 * Adapter class for the requests wrapper: it keeps JSON name options, a String adapter for the id
 * and an array adapter for the entries, which are the types of its two fields.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils

public class ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsJsonAdapter(moshi: Moshi) :
    GenericBase<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequests>() {
  /**
   * A lateinit field read before it is assigned throws UninitializedPropertyAccessException; this
   * holds for every lateinit field here.
   */
  private lateinit var options: Options

  private lateinit var stringAdapter: GenericBase<String>

  private
      lateinit var arrayOfApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsRequestsAdapter:
      GenericBase<Array<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsRequests>>

  /**
   * Returns whatever HashUtils.value yields for the number and this adapter label.
   */
  override fun toString(): String = HashUtils.value(73,
      "GeneratedJsonAdapter(ApiMediaV1MediaAiMainobjectsegMainobjectsegRequests)")
}
