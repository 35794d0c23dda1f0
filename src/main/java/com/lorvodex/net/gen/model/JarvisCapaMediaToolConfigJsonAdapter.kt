/*
 * Declares a JSON adapter for JarvisCapaMediaToolConfig that holds nullable slots for read
 * options, the nested config adapter and a cached constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class JarvisCapaMediaToolConfigJsonAdapter (
  moshi: Moshi
) : GenericBase<JarvisCapaMediaToolConfig>() {


  private var options: Options? = null

  private var nullableJarvisCapaStToolConfigAdapter: GenericBase<JarvisCapaStToolConfig?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaMediaToolConfig>? = null

  /**
   * The capacity of 47 is 21 prefix characters, 25 for the class name and 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(JarvisCapaMediaToolConfig)") }

}
