package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

public class ApiSnsInspirationGenerateCvMarkListJsonAdapter(moshi: c_2) : a_2<ApiSnsInspirationGenerateCvMarkList>() {
  private var options: b_2? = null

  private var nullableDoubleAdapter: a_2<Double?>? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableIntAdapter: a_2<Int?>? = null

  /**
   * Volatile, so a constructor stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsInspirationGenerateCvMarkList>? = null

  /**
   * Capacity 57 is 21 prefix + 35 name + 1 parenthesis, so the builder never grows.
   */
  override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(ApiSnsInspirationGenerateCvMarkList)") }
}
