package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistSuggestTopicJsonAdapter(moshi: c_2) :
  a_2<Edith2ConfiglistSuggestTopic>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String>? = null

  private var nullableBooleanAdapter: a_2<Boolean>? = null

  private var nullableIntAdapter: a_2<Int>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSuggestTopic>? = null

  /**
   * Returns a fixed label naming the model type and never includes field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSuggestTopic)"
}
