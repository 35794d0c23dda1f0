package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistTabGuideConfigJsonAdapter(moshi: c_2) :
  a_2<Edith2ConfiglistTabGuideConfig>() {
  /**
   * Every member starts null; the volatile constructorRef makes a stored constructor visible to
   * all threads.
   */
  private var options: b_2? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal>? = null

  private var nullableArrayOfEdith2TabGuideMaterialAdapter: a_2<Array<Edith2TabGuideMaterial>>? =
      null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistTabGuideConfig>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistTabGuideConfig)"
}
