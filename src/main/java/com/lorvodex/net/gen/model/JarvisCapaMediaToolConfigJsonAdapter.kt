package com.lorvodex.net.gen.model

import app.base.AdapterProvider
import app.base.GenericBase
import app.base.JsonOptions
import java.lang.reflect.Constructor

class JarvisCapaMediaToolConfigJsonAdapter (
  moshi: AdapterProvider
) : GenericBase<JarvisCapaMediaToolConfig>() {


  private var options: JsonOptions? = null

  private var nullableJarvisCapaStToolConfigAdapter: GenericBase<JarvisCapaStToolConfig?>? = null

  /**
   * Volatile so a stored constructor is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<JarvisCapaMediaToolConfig>? = null

  /**
   * Capacity 47 matches the returned text's length exactly.
   */
  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(JarvisCapaMediaToolConfig)") }

}
