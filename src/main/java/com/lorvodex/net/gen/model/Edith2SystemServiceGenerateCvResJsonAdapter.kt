/*
 * Declares a Moshi adapter for Edith2SystemServiceGenerateCvRes, but init throws
 * NullPointerException unconditionally. So no instance exists, and fromJson and toJson, which also
 * throw, never execute. Its nested array adapter is typed for the nullable resultImages array and,
 * like options, is never assigned.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class
Edith2SystemServiceGenerateCvResJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2SystemServiceGenerateCvRes>() {
  private lateinit var options: JsonReader.Options

  private lateinit var
      nullableArrayOfEdith2SystemServiceResultImagesAdapter: JsonAdapter<Array<Edith2SystemServiceResultImages?>?>

  init {
    // This adapter is never meant to be constructed.
    throw NullPointerException()
  }

  // Its null initializer comes after the throwing init block, so it never runs.
  @Volatile private var constructorRef: Constructor<Edith2SystemServiceGenerateCvRes>? = null

  // Unreachable, since no instance can exist.
  override fun fromJson(reader: JsonReader): Edith2SystemServiceGenerateCvRes? =
      throw NullPointerException()

  // Unreachable, since no instance can exist.
  override fun toJson(writer: JsonWriter, value: Edith2SystemServiceGenerateCvRes?): Unit =
      throw NullPointerException()

  override fun toString(): String {
    return "GeneratedJsonAdapter(Edith2SystemServiceGenerateCvRes)"
  }
}
