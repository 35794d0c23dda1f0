package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistSuggestTopicJsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistSuggestTopic>() {
  private var options: Options? = null

  private var nullableStringAdapter: JsonAdapter<String>? = null

  private var nullableBooleanAdapter: JsonAdapter<Boolean>? = null

  private var nullableIntAdapter: JsonAdapter<Int>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSuggestTopic>? = null

  /**
   * Returns a fixed label naming the model type and never includes field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSuggestTopic)"
}
