/*
 * Adapter for Edith2cloudObject built on GenericBase. It has one String adapter field for the text
 * properties and one nullable Int adapter field for type, plus a name-option set and a volatile
 * constructor reference, all starting null.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class Edith2cloudObjectJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2cloudObject>() {
  private var options: Options? = null

  private var stringAdapter: GenericBase<String>? = null

  private var nullableIntAdapter: GenericBase<Int?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2cloudObject>? = null

  /**
   * Capacity 39 is 22 wrapper characters plus 17 for the class name.
   */
  override public fun toString(): String =
      buildString(39) { append("GeneratedJsonAdapter(Edith2cloudObject)") }
}
