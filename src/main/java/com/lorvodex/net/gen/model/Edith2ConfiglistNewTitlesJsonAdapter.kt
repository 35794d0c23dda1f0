package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

/**
 * toString returns a fixed label naming the model type, whatever state the adapter holds.
 */
class Edith2ConfiglistNewTitlesJsonAdapter(
  moshi: c_2
) : a_2<Edith2ConfiglistNewTitles>() {
  private var options: b_2? = null

  /**
   * Typed String? so a null value can pass through as well as text.
   */
  private var nullableStringAdapter: a_2<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistNewTitles>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistNewTitles)"
}
