/*
 * Declares a GenericBase adapter for Edith2ConfiglistScrawl2mgRes. Its options, nullable String
 * adapter and constructor fields all start as null, and the Moshi argument is not kept as a
 * property.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor

class Edith2ConfiglistScrawl2mgResJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ConfiglistScrawl2mgRes>() {
  private var options: Options? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistScrawl2mgRes>? = null

  /**
   * The capacity 50 equals the length of the label in characters.
   */
  override fun toString(): String =
      HashUtils.withCapacity(50, "GeneratedJsonAdapter(Edith2ConfiglistScrawl2mgRes)")
}
