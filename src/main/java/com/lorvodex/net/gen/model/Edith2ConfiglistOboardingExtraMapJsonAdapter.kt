package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Same layout as the other adapters; toString gives a fixed label rather than object identity.
 */
class Edith2ConfiglistOboardingExtraMapJsonAdapter(
  moshi: c_2
) : a_2<Edith2ConfiglistOboardingExtraMap>() {
  private var options: b_2? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOboardingExtraMap>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOboardingExtraMap)"
}
