/*
 * Adapter class for Edith2SuggestOvertTopic under Moshi's JsonAdapter contract, but its init block
 * throws NullPointerException on every construction, so fromJson and toJson never run and nothing
 * is serialized. Its field types mirror the model: the String adapter type covers id, name and
 * traceInfo, and the Int adapter type covers rank.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class
Edith2SuggestOvertTopicJsonAdapter(moshi: Moshi) : JsonAdapter<Edith2SuggestOvertTopic>() {
  private lateinit var options: JsonReader.Options

  private lateinit var nullableStringAdapter: JsonAdapter<String?>

  private lateinit var nullableIntAdapter: JsonAdapter<Int?>

  init {
    // This adapter is never meant to be constructed.
    throw NullPointerException()
  }

  @Volatile private var constructorRef: Constructor<Edith2SuggestOvertTopic>? = null

  // Unreachable, since no instance can exist.
  override fun fromJson(reader: JsonReader): Edith2SuggestOvertTopic? =
      throw NullPointerException()

  // Unreachable, since no instance can exist.
  override fun toJson(writer: JsonWriter, value: Edith2SuggestOvertTopic?): Unit =
      throw NullPointerException()

  override fun toString(): String {
    return "GeneratedJsonAdapter(Edith2SuggestOvertTopic)"
  }
}
