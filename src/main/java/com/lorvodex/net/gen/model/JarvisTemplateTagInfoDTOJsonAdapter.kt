package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class JarvisTemplateTagInfoDTOJsonAdapter(
  moshi: AdapterRegistry
) : GenericBase<JarvisTemplateTagInfoDTO>() {
  private var options: JsonOptions = JsonOptions.of("id", "name")

  private var nullableIntAdapter: GenericBase<Int?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  /**
   * Volatile, so readers on other threads see the latest stored value.
   */
  @Volatile
  private var constructorRef: Constructor<JarvisTemplateTagInfoDTO>? = null

  /**
   * 46 = text length: 21 prefix + 24 name + 1 parenthesis.
   */
  override fun toString(): String = HashUtils.build(46, "GeneratedJsonAdapter(JarvisTemplateTagInfoDTO)")
}
