/*
 * Moshi adapter for JarvisVideoTemplateBannerModel, with slots for JSON name options, a reflected
 * constructor and one adapter for the nullable banner array.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class JarvisVideoTemplateBannerModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<JarvisVideoTemplateBannerModel>() {
  @Volatile
  private var constructorRef: Constructor<JarvisVideoTemplateBannerModel>? = null

  private var options: JsonReader.Options? = null

  private var nullableArrayOfJarvisVideoTemplateBannerAdapter: JsonAdapter<Array<JarvisVideoTemplateBanner>?>? =
      null

  /**
   * Capacity 52 matches the 52-character label, so the builder does not resize.
   */
  public override fun toString(): String =
      buildString(52) { append("GeneratedJsonAdapter(JarvisVideoTemplateBannerModel)") }
}
