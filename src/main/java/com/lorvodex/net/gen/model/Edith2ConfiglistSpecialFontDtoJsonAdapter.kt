/*
 * Declares a GenericBase adapter for Edith2ConfiglistSpecialFontDto with options, String adapter
 * and constructor fields that start as null, plus a fixed toString label.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistSpecialFontDtoJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ConfiglistSpecialFontDto>() {
  private var options: Options? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSpecialFontDto>? = null

  /**
   * The capacity 52 is exactly the label's length.
   */
  override fun toString(): String =
      HashUtils.withCapacity(52, "GeneratedJsonAdapter(Edith2ConfiglistSpecialFontDto)")
}
