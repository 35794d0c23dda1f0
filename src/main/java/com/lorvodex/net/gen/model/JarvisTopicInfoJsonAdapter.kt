/*
 * Keeps the state of a GenericBase for JarvisTopicInfo: five JSON key names, adapter slots for
 * nullable String and BigDecimal values, and a cached constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisTopicInfoJsonAdapter(
  moshi: Moshi
) : GenericBase<JarvisTopicInfo>() {
  /**
   * discuss_num is the last entry, at index 4.
   */
  private var options: Options = Options.of("id", "name", "image", "link", "discuss_num")

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisTopicInfo>? = null

  override fun toString(): String = HashUtils.build(37, "GeneratedJsonAdapter(JarvisTopicInfo)")
}
