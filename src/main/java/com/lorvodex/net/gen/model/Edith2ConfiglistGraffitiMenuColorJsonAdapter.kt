/*
 * Declares a Moshi adapter for Edith2ConfiglistGraffitiMenuColor. Its name table, BigDecimal and
 * String adapters, and constructor cache all start as null, and its toString names the target
 * type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistGraffitiMenuColorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistGraffitiMenuColor>() {
  private var options: JsonReader.Options? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistGraffitiMenuColor>? = null

  /**
   * The capacity of 55 is 21 for the prefix, 33 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistGraffitiMenuColor").append(')')
  }
}
