/*
 * Declares the JSON adapter for alert configs. Private cache slots hold the reader options,
 * nullable adapters for the BigDecimal, String, resource and link fields, and a constructor
 * reference, and all of them start as null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisCapaAlertConfigJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaAlertConfig>() {
  private var options: Options? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableJarvisCapaAlertResourceConfigAdapter:
      GenericBase<JarvisCapaAlertResourceConfig?>? = null

  private var nullableJarvisCapaAlertLinkAdapter: GenericBase<JarvisCapaAlertLink?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaAlertConfig>? = null

  /**
   * Passes the label and its length of 43 to HashUtils.build: 21 characters for
   * "GeneratedJsonAdapter(", 21 for the class name and 1 for ")".
   */
  override fun toString(): String = HashUtils.build(43, "GeneratedJsonAdapter(JarvisCapaAlertConfig)")
}
