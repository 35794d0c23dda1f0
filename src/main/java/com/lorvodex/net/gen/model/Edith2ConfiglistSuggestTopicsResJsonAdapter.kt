package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistSuggestTopicsResJsonAdapter(moshi: Moshi) :
  JsonAdapter<Edith2ConfiglistSuggestTopicsRes>() {
  private var options: Options? = null

  private var nullableArrayOfEdith2ConfiglistSuggestTopicAdapter:
      JsonAdapter<Array<Edith2ConfiglistSuggestTopic>>? = null

  /**
   * Volatile, so a constructor reference written by one thread is visible to readers on others.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSuggestTopicsRes>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSuggestTopicsRes)"
}
