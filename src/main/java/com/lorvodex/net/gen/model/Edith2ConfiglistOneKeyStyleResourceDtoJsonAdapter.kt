package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class Edith2ConfiglistOneKeyStyleResourceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOneKeyStyleResourceDto>() {
  private var options: Options? = null

  /**
   * Nullable delegate types match the null defaults of filter and specialEffect.
   */
  private var nullableEdith2ConfiglistFilterDTOAdapter: JsonAdapter<Edith2ConfiglistFilterDTO?>? =
      null

  private var nullableEdith2ConfiglistSpecialEffectDtoAdapter:
      JsonAdapter<Edith2ConfiglistSpecialEffectDto?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOneKeyStyleResourceDto>? = null

  /**
   * Returns the same fixed text on every call.
   */
  override
      fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOneKeyStyleResourceDto)"
}
