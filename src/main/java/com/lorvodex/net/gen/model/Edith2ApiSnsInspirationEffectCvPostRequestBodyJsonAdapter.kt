/*
 * Prepares the name table and two nullable adapters for the effect body's media array and effectId
 * from the supplied Moshi, built once in the constructor.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.base.GenericBase
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ApiSnsInspirationEffectCvPostRequestBodyJsonAdapter(
  moshi: Moshi
) : GenericBase<Edith2ApiSnsInspirationEffectCvPostRequestBody>() {
  /**
   * Index 0 is cvOriginMedias and 1 is effectId, in property order.
   */
  private val options: Options = Options.of("cvOriginMedias", "effectId")

  private val nullableArrayOfApiSnsInspirationEffectCvCvOriginMediasAdapter:
      JsonAdapter<Array<ApiSnsInspirationEffectCvCvOriginMedias>?> =
      moshi.adapter<Array<ApiSnsInspirationEffectCvCvOriginMedias>>(Array<ApiSnsInspirationEffectCvCvOriginMedias>::class.java, emptySet(),
      "cvOriginMedias").nullSafe()

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "effectId").nullSafe()

  @Volatile
  private var constructorRef: Constructor<Edith2ApiSnsInspirationEffectCvPostRequestBody>? = null

  /**
   * 68 equals 21 + 46 + 1, the exact length of the appended text.
   */
  override fun toString(): String = buildString(68) {
    append("GeneratedJsonAdapter(Edith2ApiSnsInspirationEffectCvPostRequestBody)")
  }
}
