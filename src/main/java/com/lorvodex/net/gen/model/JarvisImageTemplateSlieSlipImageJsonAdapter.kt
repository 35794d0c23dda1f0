/*
 * Sets up Moshi reading for JarvisImageTemplateSlieSlipImage: two matched keys and their two
 * delegate adapters, resolved from the Moshi passed in at construction.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class JarvisImageTemplateSlieSlipImageJsonAdapter(moshi: Moshi) :
    GenericBase<JarvisImageTemplateSlieSlipImage>() {
  /**
   * selectName returns 0 for imageUrl and 1 for user.
   */
  private var options: Options = Options.of("imageUrl", "user")

  private var nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")


  private var nullableJarvisuserAdapter: JsonAdapter<Jarvisuser?> =
      moshi.adapter(Jarvisuser::class.java, emptySet(), "user")


  @Volatile
  private var constructorRef: Constructor<JarvisImageTemplateSlieSlipImage>? = null
  override fun toString(): String = HashUtils.formatLabel(54, "GeneratedJsonAdapter(JarvisImageTemplateSlieSlipImage)")
}
