package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistFragmentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Edith2ConfiglistFragments>() {
  private var options: JsonReader.Options? = null

  private var nullableDoubleAdapter: JsonAdapter<Double?>? = null

  private var nullableStringAdapter: JsonAdapter<String?>? = null

  private var nullableIntAdapter: JsonAdapter<Int?>? = null

  private var nullableBooleanAdapter: JsonAdapter<Boolean?>? = null

  /**
   * Holds the nullable Array<Int> form, since abilities may be absent.
   */
  private var nullableArrayOfIntAdapter: JsonAdapter<Array<Int>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistFragments>? = null

  /**
   * Capacity 47 equals the 21-char prefix, the 25-char class name and ')'.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("Edith2ConfiglistFragments").append(')')
  }
}
