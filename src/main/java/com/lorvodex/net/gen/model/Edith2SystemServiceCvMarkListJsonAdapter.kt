/*
 * Moshi adapter for Edith2SystemServiceCvMarkList that cannot be built, because its init block
 * throws NullPointerException every time. As a result, fromJson and toJson, which also throw, are
 * never called. It declares one adapter field per distinct property type: Double, String, Int and
 * Any. All of them, along with options and constructorRef, remain unassigned.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2SystemServiceCvMarkListJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2SystemServiceCvMarkList>() {
  private lateinit var options: JsonReader.Options

  private lateinit var nullableDoubleAdapter: JsonAdapter<Double?>

  private lateinit var nullableStringAdapter: JsonAdapter<String?>

  private lateinit var nullableIntAdapter: JsonAdapter<Int?>

  /**
   * Typed to match extras, the only property declared as Any.
   */
  private lateinit var nullableAnyAdapter: JsonAdapter<Any?>

  init {
    // This adapter is never meant to be constructed.
    throw NullPointerException()
  }

  @Volatile private var constructorRef: Constructor<Edith2SystemServiceCvMarkList>? = null

  // Unreachable, since no instance can exist.
  override fun fromJson(reader: JsonReader): Edith2SystemServiceCvMarkList? =
      throw NullPointerException()

  // Unreachable, since no instance can exist.
  override fun toJson(writer: JsonWriter, value: Edith2SystemServiceCvMarkList?): Unit =
      throw NullPointerException()

  override fun toString(): String {
    return "GeneratedJsonAdapter(Edith2SystemServiceCvMarkList)"
  }
}
