/*
 * Adapter class for the media model, keeping JSON name options, a nullable BigDecimal adapter that
 * matches type and a nullable String adapter that matches the three String fields.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiMediaV1MediaAiPassersegRequestsMediaJsonAdapter(moshi: Moshi) :
    GenericBase<ApiMediaV1MediaAiPassersegRequestsMedia>() {
  private lateinit var options: Options

  private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal>

  private lateinit var nullableStringAdapter: GenericBase<String>

  @Volatile
  private var constructorRef: Constructor<ApiMediaV1MediaAiPassersegRequestsMedia>? = null

  /**
   * Returns whatever HashUtils.value yields for the number and label.
   */
  override fun toString(): String = HashUtils.value(61,
      "GeneratedJsonAdapter(ApiMediaV1MediaAiPassersegRequestsMedia)")
}
