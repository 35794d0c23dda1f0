package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistOneKeyStyleDTOJsonAdapter(
  moshi: c_2
) : a_2<Edith2ConfiglistOneKeyStyleDTO>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String?>? = null

  /**
   * The array itself may be null, but its element type is non-null.
   */
  private var nullableArrayOfEdith2ConfiglistCardHashDTOAdapter: a_2<Array<Edith2ConfiglistCardHashDTO>?>?
      = null

  private var nullableEdith2ConfiglistOneKeyMusicDTOAdapter:
      a_2<Edith2ConfiglistOneKeyMusicDTO?>? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyStyleDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyStyleDTO)"
}
