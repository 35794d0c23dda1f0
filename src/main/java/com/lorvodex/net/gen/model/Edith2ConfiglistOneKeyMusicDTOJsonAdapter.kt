package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The String delegate covers six properties and the BigDecimal one covers three.
 */
class Edith2ConfiglistOneKeyMusicDTOJsonAdapter(
  moshi: c_2
) : a_2<Edith2ConfiglistOneKeyMusicDTO>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

  private var nullableBooleanAdapter: a_2<Boolean?>? = null

  /**
   * Volatile for cross-thread visibility of the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyMusicDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyMusicDTO)"
}
