/*
 * Moshi adapter for Edith2SuggestOvertTopicRequest that fails every construction with
 * NullPointerException from init, leaving its options, value adapters and constructor cache
 * unassigned. fromJson and toJson also throw, so the request is never encoded through this class.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class Edith2SuggestOvertTopicRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2SuggestOvertTopicRequest>() {
  private lateinit var options: JsonReader.Options

  /**
   * Its type matches the four String properties title, desc, fileIds and lang, while the Int
   * adapter below matches source.
   */
  private lateinit var nullableStringAdapter: JsonAdapter<String?>

  private lateinit var nullableIntAdapter: JsonAdapter<Int?>

  init {
    // This adapter is never meant to be constructed.
    throw NullPointerException()
  }

  @Volatile private var constructorRef: Constructor<Edith2SuggestOvertTopicRequest>? = null

  // Unreachable, since no instance can exist.
  override fun fromJson(reader: JsonReader): Edith2SuggestOvertTopicRequest? =
      throw NullPointerException()

  // Unreachable, since no instance can exist.
  override fun toJson(writer: JsonWriter, value: Edith2SuggestOvertTopicRequest?): Unit =
      throw NullPointerException()

  override fun toString(): String {
    return "GeneratedJsonAdapter(Edith2SuggestOvertTopicRequest)"
  }
}
