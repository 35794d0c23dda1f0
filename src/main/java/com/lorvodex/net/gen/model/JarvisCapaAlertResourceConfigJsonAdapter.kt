/*
 * Declares the JSON adapter for alert resources. It caches options, a String adapter shared by the
 * three text fields, a video-info adapter and a constructor, and all of them start as null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisCapaAlertResourceConfigJsonAdapter(moshi: Moshi) :
    GenericBase<JarvisCapaAlertResourceConfig>() {
  private var options: Options? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableJarvisCapaVideoInfoConfigAdapter: GenericBase<JarvisCapaVideoInfoConfig?>? =
      null

  @Volatile
  private var constructorRef: Constructor<JarvisCapaAlertResourceConfig>? = null

  /**
   * The length 51 is 21 for "GeneratedJsonAdapter(", plus 29 for the class name, plus 1 for ")".
   */
  override fun toString(): String = HashUtils.build(51, "GeneratedJsonAdapter(JarvisCapaAlertResourceConfig)")
}
