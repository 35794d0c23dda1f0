package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistTabGuideDTOJsonAdapter(moshi: c_2) :
  a_2<Edith2ConfiglistTabGuideDTO>() {
  private var options: b_2? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal>? = null

  private var nullableStringAdapter: a_2<String>? = null

  private var nullableBooleanAdapter: a_2<Boolean>? = null

  private var nullableArrayOfEdith2ConfiglistTabGuideConfigAdapter:
      a_2<Array<Edith2ConfiglistTabGuideConfig>>? = null

  /**
   * Volatile, so once one thread stores the constructor, other threads read that reference instead
   * of a stale null.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTabGuideDTO>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTabGuideDTO)"
}
