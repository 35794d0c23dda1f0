package com.lorvodex.net.gen.model

import base.AdapterRegistry
import app.base.GenericBase
import app.base.JsonOptions
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaAlertLinkJsonAdapter(moshi: AdapterRegistry) : GenericBase<JarvisCapaAlertLink>() {
  private var options: JsonOptions? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaAlertLink>? = null

  /**
   * 41 is the length of "GeneratedJsonAdapter(JarvisCapaAlertLink)".
   */
  override fun toString(): String = HashUtils.build(41, "GeneratedJsonAdapter(JarvisCapaAlertLink)")
}
