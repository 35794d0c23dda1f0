/*
 * Moshi adapter for JarvisVideoTemplateBanner, with slots for name options, a reflected
 * constructor, and nullable String and BigDecimal adapters.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisVideoTemplateBannerJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisVideoTemplateBanner>() {
  @Volatile
  private var constructorRef: Constructor<JarvisVideoTemplateBanner>? = null

  private var options: JsonReader.Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  /**
   * Covers only weight, because the other four properties are strings.
   */
  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  public override fun toString(): String =
      buildString(47) { append("GeneratedJsonAdapter(JarvisVideoTemplateBanner)") }
}
