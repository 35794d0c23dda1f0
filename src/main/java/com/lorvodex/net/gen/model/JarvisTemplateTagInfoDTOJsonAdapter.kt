/*
 * Keeps the state of a GenericBase for JarvisTemplateTagInfoDTO: two JSON key names, adapter slots
 * for nullable Int and String values, and a cached constructor slot.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import app.hash.HashUtils
import java.lang.reflect.Constructor

public class JarvisTemplateTagInfoDTOJsonAdapter(
  moshi: Moshi
) : GenericBase<JarvisTemplateTagInfoDTO>() {
  /**
   * id resolves to index 0 and name to index 1.
   */
  private var options: Options = Options.of("id", "name")

  private var nullableIntAdapter: GenericBase<Int?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisTemplateTagInfoDTO>? = null

  override fun toString(): String = HashUtils.build(46, "GeneratedJsonAdapter(JarvisTemplateTagInfoDTO)")
}
