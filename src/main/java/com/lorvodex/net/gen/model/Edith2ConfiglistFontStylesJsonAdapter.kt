package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistFontStylesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistFontStyles>() {
  private var options: JsonReader.Options? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistFontStyles>? = null

  /**
   * Capacity 48 equals the 21-char prefix, the 26-char class name and ')'.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistFontStyles").append(')')
  }
}
