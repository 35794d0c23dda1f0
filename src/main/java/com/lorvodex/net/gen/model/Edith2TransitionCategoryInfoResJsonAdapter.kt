/*
 * Adapter for Edith2TransitionCategoryInfoRes built on GenericBase. It holds a Moshi name-option
 * set, an adapter field for the optional element array and a reflective constructor reference, and
 * each of these starts null.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class Edith2TransitionCategoryInfoResJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2TransitionCategoryInfoRes>() {
  private var options: Options? = null

  private var nullableArrayOfEdith2TransitionCategoryInfoAdapter:
      GenericBase<Array<Edith2TransitionCategoryInfo>?>? = null

  /**
   * Marked volatile so that a reference written on one thread is visible to reads on other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2TransitionCategoryInfoRes>? = null

  /**
   * The fixed label has length 53: 22 characters of wrapper text plus 31 for the class name, so
   * the builder never grows.
   */
  override public fun toString(): String =
      buildString(53) { append("GeneratedJsonAdapter(Edith2TransitionCategoryInfoRes)") }
}
