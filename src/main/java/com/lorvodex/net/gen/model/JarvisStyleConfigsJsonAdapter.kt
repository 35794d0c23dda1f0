/*
 * Keeps the state of a GenericBase for JarvisStyleConfigs: seven JSON key names, adapter slots for
 * three nullable value types, and a cached constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisStyleConfigsJsonAdapter(
  moshi: Moshi
) : GenericBase<JarvisStyleConfigs>() {
  /**
   * Indexes follow this list, so id is index 0 and prefetch_cnt is index 6.
   */
  private var options: Options = Options.of("id", "name", "type", "ai_request_max_cnt",
      "preload_resource_max_cnt", "image_url", "prefetch_cnt")

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableIntAdapter: GenericBase<Int?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisStyleConfigs>? = null

  override fun toString(): String = HashUtils.build(40, "GeneratedJsonAdapter(JarvisStyleConfigs)")
}
