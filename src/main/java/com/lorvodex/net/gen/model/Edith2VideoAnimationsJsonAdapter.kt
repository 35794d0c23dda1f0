package com.lorvodex.net.gen.model

import app.base.GenericBase
import app.base.JsonOptions
import app.base.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class Edith2VideoAnimationsJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2VideoAnimations>() {
  private var options: JsonOptions? = null

  private var nullableArrayOfEdith2VideoAnimationModelAdapter:
      GenericBase<Array<Edith2VideoAnimationModel>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2VideoAnimations>? = null

  /**
   * 43 = 21 prefix + 21 class name + 1 parenthesis, so the buffer fits exactly.
   */
  override public fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(Edith2VideoAnimations)") }
}
