/*
 * Declares a GenericBase adapter for Edith2ConfiglistSpecialAdjustParamDto. It keeps one adapter
 * field for the two String properties and one for the three BigDecimal properties, and both start
 * as null like the options and constructor fields.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistSpecialAdjustParamDtoJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ConfiglistSpecialAdjustParamDto>() {
  private var options: Options? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSpecialAdjustParamDto>? = null

  /**
   * The capacity 59 matches the label's length in characters.
   */
  override fun toString(): String =
      HashUtils.withCapacity(59, "GeneratedJsonAdapter(Edith2ConfiglistSpecialAdjustParamDto)")
}
