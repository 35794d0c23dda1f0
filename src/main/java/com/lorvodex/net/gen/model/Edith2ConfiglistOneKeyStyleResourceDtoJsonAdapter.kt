package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

class Edith2ConfiglistOneKeyStyleResourceDtoJsonAdapter(
  moshi: c_2
) : a_2<Edith2ConfiglistOneKeyStyleResourceDto>() {
  private var options: b_2? = null

  /**
   * Nullable delegate types match the null defaults of filter and specialEffect.
   */
  private var nullableEdith2ConfiglistFilterDTOAdapter: a_2<Edith2ConfiglistFilterDTO?>? =
      null

  private var nullableEdith2ConfiglistSpecialEffectDtoAdapter:
      a_2<Edith2ConfiglistSpecialEffectDto?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyStyleResourceDto>? = null

  /**
   * Returns the same fixed text on every call.
   */
  override
      fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyStyleResourceDto)"
}
