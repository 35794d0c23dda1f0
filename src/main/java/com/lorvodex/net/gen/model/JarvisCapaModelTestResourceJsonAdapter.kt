package com.lorvodex.net.gen.model

import app.base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaModelTestResourceJsonAdapter (
  moshi: AdapterProvider
) : GenericBase<JarvisCapaModelTestResource>() {


  private var options: JsonOptions? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  /**
   * Volatile so a stored constructor is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<JarvisCapaModelTestResource>? = null

  /**
   * Capacity 49 matches the returned text's length exactly.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(JarvisCapaModelTestResource)") }

}
