package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistOnlineAdjustsResJsonAdapter(
  moshi: c_2
) : a_2<Edith2ConfiglistOnlineAdjustsRes>() {
  private var options: b_2? = null

  /**
   * The array may be null, but its elements are typed non-null.
   */
  private var nullableArrayOfEdith2ConfiglistAdjustConfigAdapter:
      a_2<Array<Edith2ConfiglistAdjustConfig>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOnlineAdjustsRes>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOnlineAdjustsRes)"
}
