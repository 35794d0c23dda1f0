package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor

public class JarvisMediaCoverCalculateResponseJsonAdapter(
  moshi: c_2,
) : a_2<JarvisMediaCoverCalculateResponse>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableBooleanAdapter: a_2<Boolean?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisMediaCoverCalculateResponse>? = null

  /**
   * A fixed label that never includes field values.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(JarvisMediaCoverCalculateResponse)"
}
