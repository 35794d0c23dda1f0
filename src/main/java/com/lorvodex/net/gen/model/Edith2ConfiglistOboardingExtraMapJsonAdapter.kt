/*
 * Declares a Moshi JsonAdapter for Edith2ConfiglistOboardingExtraMap. Its name options, its
 * nullable BigDecimal adapter and its volatile constructor cache are mutable fields that all start
 * out null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class Edith2ConfiglistOboardingExtraMapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Edith2ConfiglistOboardingExtraMap>() {
  private var options: Options? = null

  private var nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>? = null

  @Volatile
  private var constructorRef: Constructor<Edith2ConfiglistOboardingExtraMap>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Edith2ConfiglistOboardingExtraMap)"
}
