/*
 * Declares the JSON adapter for alert links, with null-initialised cache slots for the options, a
 * String adapter and a constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaAlertLinkJsonAdapter(moshi: Moshi) : GenericBase<JarvisCapaAlertLink>() {
  private var options: Options? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaAlertLink>? = null

  /**
   * The length 41 is 21 for "GeneratedJsonAdapter(", plus 19 for the class name, plus 1 for ")".
   */
  override fun toString(): String = HashUtils.build(41, "GeneratedJsonAdapter(JarvisCapaAlertLink)")
}
