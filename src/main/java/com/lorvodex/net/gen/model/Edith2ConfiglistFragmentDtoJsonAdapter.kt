package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistFragmentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistFragmentDto>() {
  private var options: JsonReader.Options? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistFragmentDto>? = null

  /**
   * Capacity 49 equals the 21-char prefix, the 27-char class name and ')'.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistFragmentDto").append(')')
  }
}
