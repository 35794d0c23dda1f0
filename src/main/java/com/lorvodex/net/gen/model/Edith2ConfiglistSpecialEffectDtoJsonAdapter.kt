/*
 * Declares a GenericBase adapter for Edith2ConfiglistSpecialEffectDto with one nullable adapter
 * field per distinct property type: BigDecimal, String, Boolean and the two nested array types.
 * Every field starts as null, and the Moshi argument is not kept.
 */
package com.lorvodex.net.gen.model

import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import app.hash.HashUtils
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistSpecialEffectDtoJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ConfiglistSpecialEffectDto>() {
  private var options: Options? = null

  private var nullableBigDecimalAdapter: GenericBase<BigDecimal?>? = null

  private var nullableStringAdapter: GenericBase<String?>? = null

  private var nullableBooleanAdapter: GenericBase<Boolean?>? = null

  private var nullableArrayOfEdith2TopicInfoAdapter: GenericBase<Array<Edith2TopicInfo>?>? = null

  private var nullableArrayOfEdith2ConfiglistSpecialAdjustParamDtoAdapter:
      GenericBase<Array<Edith2ConfiglistSpecialAdjustParamDto>?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistSpecialEffectDto>? = null

  /**
   * The capacity 54 equals the label's character count.
   */
  override fun toString(): String =
      HashUtils.withCapacity(54, "GeneratedJsonAdapter(Edith2ConfiglistSpecialEffectDto)")
}
