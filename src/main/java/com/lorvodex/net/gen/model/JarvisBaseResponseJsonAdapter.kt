/*
 * Moshi adapter type for the generic JarvisBaseResponse, taking the Moshi instance plus an array
 * of Type for the type argument. The init block throws NullPointerException, so construction never
 * completes, and reading or writing throws as well. The lateinit fields match the envelope's Int,
 * Boolean, String? and T properties.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * The types array is meant to carry the actual argument for T; construction throws before it is
 * read.
 */
class JarvisBaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<JarvisBaseResponse<T>>() {
  private lateinit var options: JsonReader.Options

  private lateinit var intAdapter: JsonAdapter<Int>

  private lateinit var booleanAdapter: JsonAdapter<Boolean>

  private lateinit var nullableStringAdapter: JsonAdapter<String?>

  /**
   * Typed by T, so whether it accepts null depends on the type argument given.
   */
  private lateinit var tNullableAnyAdapter: JsonAdapter<T>

  @Volatile
  private var constructorRef: Constructor<JarvisBaseResponse<T>>? = null

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): JarvisBaseResponse<T>? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: JarvisBaseResponse<T>?) {
    throw NullPointerException()
  }

  /**
   * Capacity 40 is 21 + 18 + 1; the type argument T is not part of the printed name.
   */
  public override fun toString(): String =
      buildString(40) { append("GeneratedJsonAdapter(JarvisBaseResponse)") }
}
