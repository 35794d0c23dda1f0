package com.lorvodex.net.gen.model

import base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiMediaV1MediaAiPassersegRequestsMediaJsonAdapter(moshi: AdapterProvider) :
    GenericBase<ApiMediaV1MediaAiPassersegRequestsMedia>() {
  private lateinit var options: JsonOptions

  private lateinit var nullableBigDecimalAdapter: GenericBase<BigDecimal>

  private lateinit var nullableStringAdapter: GenericBase<String>

  /**
   * Volatile so a constructor cached by one thread is seen by others; null until one is stored.
   */
  @Volatile
  private var constructorRef: Constructor<ApiMediaV1MediaAiPassersegRequestsMedia>? = null

  override fun toString(): String = HashUtils.value(61,
      "GeneratedJsonAdapter(ApiMediaV1MediaAiPassersegRequestsMedia)")
}
