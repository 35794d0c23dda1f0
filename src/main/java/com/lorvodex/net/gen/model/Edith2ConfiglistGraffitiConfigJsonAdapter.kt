/*
 * Declares a Moshi adapter for Edith2ConfiglistGraffitiConfig. It holds a name table, adapters for
 * the menu-colour array, BigDecimal and topic array, and a constructor cache, all starting as
 * null, plus a toString naming the target type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistGraffitiConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistGraffitiConfig>() {
  private var options: JsonReader.Options? = null

  private var nullableArrayOfEdith2ConfiglistGraffitiMenuColorAdapter:
      JsonAdapter<Array<Edith2ConfiglistGraffitiMenuColor>?>? = null

  /**
   * A single BigDecimal adapter field matches the data class, where both counts share this type.
   */
  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  private var nullableArrayOfEdith2ConfiglistTopicAdapter:
      JsonAdapter<Array<Edith2ConfiglistTopic>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistGraffitiConfig>? = null

  /**
   * The capacity of 52 is 21 for the prefix, 30 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistGraffitiConfig").append(')')
  }
}
