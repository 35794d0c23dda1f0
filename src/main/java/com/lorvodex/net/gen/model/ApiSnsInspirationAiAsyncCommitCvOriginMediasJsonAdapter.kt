package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

public class ApiSnsInspirationAiAsyncCommitCvOriginMediasJsonAdapter(moshi: c_2) :
    a_2<ApiSnsInspirationAiAsyncCommitCvOriginMedias>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableIntAdapter: a_2<Int?>? = null

  /**
   * Volatile, so a constructor stored by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiSnsInspirationAiAsyncCommitCvOriginMedias>? = null

  /**
   * Capacity 66 is 21 prefix + 44 name + 1 parenthesis.
   */
  override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(ApiSnsInspirationAiAsyncCommitCvOriginMedias)") }
}
