/*
 * Declares a Moshi adapter for Edith2ConfiglistGetCaptionRes. Its name table, adapters for String,
 * nullable String and caption-line arrays, and its constructor cache all start as null. Its
 * toString names the target type.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistGetCaptionResJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistGetCaptionRes>() {
  private var options: JsonReader.Options? = null

  private var stringAdapter: JsonAdapter<String>? = null

  private var arrayOfEdith2ConfiglistCaptionLineAdapter:
      JsonAdapter<Array<Edith2ConfiglistCaptionLine>>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistGetCaptionRes>? = null

  /**
   * The capacity of 51 is 21 for the prefix, 29 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistGetCaptionRes").append(')')
  }
}
