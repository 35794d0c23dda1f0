/*
 * Holds the Moshi JsonAdapter type for Edith2ConfiglistNewTitles. Its name options, nullable
 * String adapter and constructor cache are mutable fields that all start out null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistNewTitlesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistNewTitles>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistNewTitles>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistNewTitles)"
}
