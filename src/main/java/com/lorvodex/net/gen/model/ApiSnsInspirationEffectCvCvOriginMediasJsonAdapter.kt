package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiSnsInspirationEffectCvCvOriginMediasJsonAdapter(moshi: c_2) :
    a_2<ApiSnsInspirationEffectCvCvOriginMedias>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

  /**
   * Volatile, so the stored constructor is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsInspirationEffectCvCvOriginMedias>? = null

  /**
   * Capacity 61 is 21 prefix + 39 name + 1 parenthesis.
   */
  override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(ApiSnsInspirationEffectCvCvOriginMedias)") }
}
