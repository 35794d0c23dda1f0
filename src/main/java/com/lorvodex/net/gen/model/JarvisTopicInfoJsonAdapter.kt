package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisTopicInfoJsonAdapter(
  moshi: AdapterRegistry
) : GenericBase<JarvisTopicInfo>() {
  /**
   * One adapter per value type: four String keys and one BigDecimal key.
   */
  private var options: JsonOptions = JsonOptions.of("id", "name", "image", "link", "discuss_num")

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisTopicInfo>? = null

  /**
   * 37 = text length: 21 prefix + 15 name + 1 parenthesis.
   */
  override fun toString(): String = HashUtils.build(37, "GeneratedJsonAdapter(JarvisTopicInfo)")
}
