package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ApiSnsInspirationGenerateCvOriginImagesJsonAdapter(moshi: c_2) :
    a_2<ApiSnsInspirationGenerateCvOriginImages>() {
  private var options: b_2? = null

  private var stringAdapter: a_2<String>? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

  private var nullableDoubleAdapter: a_2<Double?>? = null

  private var nullableArrayOfApiSnsInspirationGenerateCvMarkListAdapter:
      a_2<Array<ApiSnsInspirationGenerateCvMarkList>?>? = null

  /**
   * Volatile, so a constructor reference stored by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsInspirationGenerateCvOriginImages>? = null

  /**
   * Capacity 61 is 21 prefix + 39 name + 1 parenthesis; keep it in step with the class name.
   */
  override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(ApiSnsInspirationGenerateCvOriginImages)") }
}
