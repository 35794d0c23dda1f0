/*
 * Adapter for Edith2VideoAnimation built on GenericBase. The two Int? properties (id, weight)
 * share one Int adapter field, and the four String? properties share one String adapter field;
 * every field starts null.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class Edith2VideoAnimationJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2VideoAnimation>() {
  private var options: Options? = null

  private var nullableIntAdapter: GenericBase<Int?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2VideoAnimation>? = null

  /**
   * Capacity 42 is 22 wrapper characters plus 20 for the class name.
   */
  override public fun toString(): String =
      buildString(42) { append("GeneratedJsonAdapter(Edith2VideoAnimation)") }
}
