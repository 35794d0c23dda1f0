/*
 * Adapter for Edith2VideoAnimations built on GenericBase. Its single value adapter field covers
 * the nullable array of Edith2VideoAnimationModel, beside a name-option set and a volatile
 * constructor reference, all initially null.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class Edith2VideoAnimationsJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2VideoAnimations>() {
  private var options: Options? = null

  private var nullableArrayOfEdith2VideoAnimationModelAdapter:
      GenericBase<Array<Edith2VideoAnimationModel>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2VideoAnimations>? = null

  /**
   * Capacity 43 is 22 wrapper characters plus 21 for the class name.
   */
  override public fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(Edith2VideoAnimations)") }
}
