/*
 * Keeps the state of a GenericBase for JarvisText2ImgConfig: four JSON key names, a BigDecimal
 * adapter slot, two array adapter slots and a cached constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisText2ImgConfigJsonAdapter(
  moshi: Moshi
) : GenericBase<JarvisText2ImgConfig>() {
  /**
   * Indexes follow this order: the two count keys are 0 and 1, style_configs is 2 and topics is 3.
   */
  private var options: Options = Options.of("selected_style_prefetch_cnt",
      "unselected_style_prefetch_cnt", "style_configs", "topics")

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  private var nullableArrayOfJarvisStyleConfigsAdapter: GenericBase<Array<JarvisStyleConfigs>?>? =
      null

  private var nullableArrayOfJarvisCapaTopicDTOAdapter: GenericBase<Array<JarvisCapaTopicDTO>?>? =
      null

  @Volatile
  private var constructorRef: Constructor<JarvisText2ImgConfig>? = null

  override fun toString(): String = HashUtils.build(42, "GeneratedJsonAdapter(JarvisText2ImgConfig)")
}
