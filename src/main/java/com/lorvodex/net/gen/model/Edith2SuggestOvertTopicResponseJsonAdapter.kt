/*
 * Declares a Moshi adapter for Edith2SuggestOvertTopicResponse whose init throws
 * NullPointerException on every construction, so neither fromJson nor toJson ever runs. The array
 * adapter field is typed for an Array of nullable Edith2SuggestOvertTopic, matching the topics
 * property. That field stays unassigned, as do options and constructorRef.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class
Edith2SuggestOvertTopicResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Edith2SuggestOvertTopicResponse>() {
  private lateinit var options: JsonReader.Options

  private lateinit var
      nullableArrayOfEdith2SuggestOvertTopicAdapter: JsonAdapter<Array<Edith2SuggestOvertTopic?>?>

  init {
    // This adapter is never meant to be constructed.
    throw NullPointerException()
  }

  @Volatile private var constructorRef: Constructor<Edith2SuggestOvertTopicResponse>? = null

  // Unreachable, since no instance can exist.
  override fun fromJson(reader: JsonReader): Edith2SuggestOvertTopicResponse? =
      throw NullPointerException()

  // Unreachable, since no instance can exist.
  override fun toJson(writer: JsonWriter, value: Edith2SuggestOvertTopicResponse?): Unit =
      throw NullPointerException()

  // Returns a fixed label and touches no field.
  override fun toString(): String {
    return "GeneratedJsonAdapter(Edith2SuggestOvertTopicResponse)"
  }
}
