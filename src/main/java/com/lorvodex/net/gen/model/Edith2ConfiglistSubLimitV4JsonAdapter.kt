package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistSubLimitV4JsonAdapter(moshi: c_2) :
  a_2<Edith2ConfiglistSubLimitV4>() {
  private var options: b_2? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal>? = null

  private var nullableStringAdapter: a_2<String>? = null

  /**
   * Volatile, so a constructor reference stored by one thread is seen by every other thread.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSubLimitV4>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistSubLimitV4)"
}
