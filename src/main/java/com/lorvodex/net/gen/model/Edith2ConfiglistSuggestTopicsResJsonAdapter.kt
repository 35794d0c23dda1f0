package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistSuggestTopicsResJsonAdapter(moshi: c_2) :
  a_2<Edith2ConfiglistSuggestTopicsRes>() {
  private var options: b_2? = null

  private var nullableArrayOfEdith2ConfiglistSuggestTopicAdapter:
      a_2<Array<Edith2ConfiglistSuggestTopic>>? = null

  /**
   * Volatile, so a constructor reference written by one thread is visible to readers on others.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSuggestTopicsRes>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSuggestTopicsRes)"
}
