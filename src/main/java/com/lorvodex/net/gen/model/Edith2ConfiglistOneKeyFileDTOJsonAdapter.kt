package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * One delegate field per value type, not per property: the four BigDecimal properties share
 * nullableBigDecimalAdapter.
 */
class Edith2ConfiglistOneKeyFileDTOJsonAdapter(
  moshi: c_2
) : a_2<Edith2ConfiglistOneKeyFileDTO>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

  /**
   * Typed Boolean? so isHighlight can stay null, which is distinct from false.
   */
  private var nullableBooleanAdapter: a_2<Boolean?>? = null

  /**
   * Volatile so other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyFileDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyFileDTO)"
}
