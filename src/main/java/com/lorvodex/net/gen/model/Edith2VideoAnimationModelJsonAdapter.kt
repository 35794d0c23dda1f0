/*
 * Adapter for Edith2VideoAnimationModel built on GenericBase. It keeps one nullable String adapter
 * field for category and one for the Edith2VideoAnimation array, plus a name-option set and a
 * constructor reference; all of them start null.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class Edith2VideoAnimationModelJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2VideoAnimationModel>() {
  private var options: Options? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableArrayOfEdith2VideoAnimationAdapter:
      GenericBase<Array<Edith2VideoAnimation>?>? = null

  /**
   * Volatile, so a write from one thread becomes visible to reads on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2VideoAnimationModel>? = null

  /**
   * Capacity 47 is 22 wrapper characters plus 25 for the class name.
   */
  override public fun toString(): String =
      buildString(47) { append("GeneratedJsonAdapter(Edith2VideoAnimationModel)") }
}
