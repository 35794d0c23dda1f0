/*
 * Sets up Moshi reading for JarvisLiveProductInfo: seven keys but only two delegate adapters,
 * since six properties are Strings and price is the only BigDecimal.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisLiveProductInfoJsonAdapter(moshi: Moshi) : GenericBase<JarvisLiveProductInfo>() {
  private var options: Options = Options.of(
      "productId",
      "price",
      "subtitle",
      "image",
      "priceDesc",
      "type",
      "uiType")

  /**
   * Registered under productId, though Moshi uses that name only to label lookup errors; the
   * adapter itself is not tied to one key.
   */
  private var nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productId")


  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java,
      emptySet(),
      "price")


  @Volatile
  private var constructorRef: Constructor<JarvisLiveProductInfo>? = null
  override fun toString(): String = HashUtils.formatLabel(43, "GeneratedJsonAdapter(JarvisLiveProductInfo)")
}
