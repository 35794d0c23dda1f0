package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaAlertResourceConfigJsonAdapter(moshi: AdapterRegistry) :
    GenericBase<JarvisCapaAlertResourceConfig>() {
  private var options: JsonOptions? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableJarvisCapaVideoInfoConfigAdapter: GenericBase<JarvisCapaVideoInfoConfig?>? =
      null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaAlertResourceConfig>? = null

  /**
   * 51 is the length of the string argument; keep them matched.
   */
  override fun toString(): String = HashUtils.build(51, "GeneratedJsonAdapter(JarvisCapaAlertResourceConfig)")
}
