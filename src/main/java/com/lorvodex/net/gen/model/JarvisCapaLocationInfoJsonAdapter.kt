/*
 * Declares a JSON adapter for JarvisCapaLocationInfo with nullable slots for read options,
 * per-type field adapters and a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaLocationInfoJsonAdapter (
  moshi: Moshi
) : GenericBase<JarvisCapaLocationInfo>() {


  private var options: Options? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var bigDecimalAdapter: GenericBase<BigDecimal>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaLocationInfo>? = null

  /**
   * The capacity of 44 is the exact text length: 21 characters for the prefix with its opening
   * bracket, 22 for the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(JarvisCapaLocationInfo)") }

}
