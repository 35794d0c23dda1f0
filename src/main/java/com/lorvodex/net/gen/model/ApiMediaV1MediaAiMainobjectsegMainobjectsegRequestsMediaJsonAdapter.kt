/*
 * Adapter class for the media model. It keeps JSON name options, a nullable BigDecimal adapter
 * matching the type field and a nullable String adapter matching rawData, fileId and url.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsMediaJsonAdapter(moshi: Moshi) :
    GenericBase<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsMedia>() {
  private lateinit var options: Options

  private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal>

  private lateinit var nullableStringAdapter: GenericBase<String>

  @Volatile
  private var constructorRef: Constructor<ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsMedia>? = null

  /**
   * Returns whatever HashUtils.value yields for the number and label.
   */
  override fun toString(): String = HashUtils.value(78,
      "GeneratedJsonAdapter(ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsMedia)")
}
