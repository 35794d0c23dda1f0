package com.lorvodex.net.gen.model

import app.base.a_2
import app.base.b_2
import app.base.c_2
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class JarvisOnboardingLoginRecommendTopicContentJsonAdapter(
  moshi: c_2,
) : a_2<JarvisOnboardingLoginRecommendTopicContent>() {
  private var options: b_2? = null

  private var nullableStringAdapter: a_2<String?>? = null

  private var nullableBigDecimalAdapter: a_2<BigDecimal?>? = null

  private var nullableArrayOfJarvisOnboardingLoginRecommendTopicTagAdapter:
      a_2<Array<JarvisOnboardingLoginRecommendTopicTag>?>? = null

  private var nullableIntAdapter: a_2<Int?>? = null

  @Volatile
  private var constructorRef: Constructor<JarvisOnboardingLoginRecommendTopicContent>? = null

  /**
   * A fixed label that never includes field values, whatever the content holds.
   */
  public override fun toString(): String =
      "GeneratedJsonAdapter(JarvisOnboardingLoginRecommendTopicContent)"
}
